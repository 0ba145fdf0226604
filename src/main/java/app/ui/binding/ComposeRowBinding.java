/*
 * Wraps the fragment_rfid_active_again layout, whose LinearLayoutCompat root holds one
 * ComposeView; inflate inflates the layout and hands it to bind, which looks the view up once.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ComposeRowBinding implements ViewBinding {
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final LinearLayoutCompat root;

    public ComposeRowBinding(LinearLayoutCompat root, androidx.compose.ui.platform.ComposeView composeView2) {
        this.root = root;
        this.composeView = composeView2;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ComposeRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only lends layout parameters; the view is added
        // afterwards, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_rfid_active_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_rfid_active_again.xml. */
    public static ComposeRowBinding bind(View root) {
        // Throws ClassCastException if the root is not a LinearLayoutCompat, and
        // IllegalArgumentException from requireViewById if composeView is absent.
        return new ComposeRowBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView));
    }
}
