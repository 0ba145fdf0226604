/*
 * Binds the welcome layout: two compose views, a toolbar include, a content container and a
 * coordinator layout. Both inflate overloads end in bind, which finds each view with
 * requireViewById and so throws IllegalArgumentException for a missing id. The two alias fields
 * set in the constructor hold the same views as contentContainer and coordinatorLayout.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeFormBinding implements ViewBinding {
    public final ComposeView composeBottom;
    public final ComposeView composeTop;
    public final LinearLayoutCompat contentContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayoutCompat root;
    public final IncludedBinding toolbarBinding;
    // The same views under the names the welcome screen reads them by
    public final CoordinatorLayout snackbarCoordinatorLayout;
    public final LinearLayoutCompat requestRfidContainer;

    public ComposeFormBinding(final LinearLayoutCompat root, final ComposeView composeTop, final ComposeView composeBottom, final IncludedBinding toolbarBinding, final LinearLayoutCompat contentContainer, final CoordinatorLayout coordinatorLayout) {
        this.snackbarCoordinatorLayout = coordinatorLayout;
        this.requestRfidContainer = contentContainer;
        this.root = root;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
        this.toolbarBinding = toolbarBinding;
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ComposeFormBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and no attaching, the caller gets the unattached root.
        return inflate(inflater, null, false);
    }

    public static ComposeFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, even when the caller asks to attach. With true,
        // LayoutInflater would return the parent, not the layout root, and the cast in bind would
        // then apply to the wrong view.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_welcome_rfid, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_welcome_rfid.xml. */
    public static ComposeFormBinding bind(View root) {
        // root must be a LinearLayoutCompat, or the cast throws ClassCastException before any
        // lookup runs.
        return new ComposeFormBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeTop),
                root.requireViewById(com.welnevo.xmartplace.R.id.composeBottom),
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.toolbarBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.contentContainer),
                root.requireViewById(com.welnevo.xmartplace.R.id.coordinatorLayout));
    }
}
