/*
 * Gives typed access to the fragment_promotion_club_detail layout: a ConstraintLayout root, an
 * included toolbar part, an icon, a ComposeView and three TextViews. The toolbar is reachable as
 * either includedBinding or bar. Both inflate overloads inflate the root and then call bind, which
 * finds every view by id.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IncludedBinding includedBinding;
    // The toolbar under the name the promotion detail reads it by
    public final IncludedBinding bar;
    public final ImageView iconImage;
    public final ComposeView composeView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    
    /**
     * titleText, subtitleText and captionText share a type and come last, so only their order
     * tells them apart at a call site.
     */
    public ConstraintTextBinding(ConstraintLayout root, IncludedBinding includedBinding, ImageView iconImage, ComposeView composeView, TextView titleText, TextView subtitleText, TextView captionText) {
        // Assigned before the other fields, but to the same object as includedBinding, so the
        // order of these assignments has no effect.
        this.bar = includedBinding;
        this.root = root;
        this.includedBinding = includedBinding;
        this.iconImage = iconImage;
        this.composeView = composeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
    
    @Override
    public View getRoot() {
        return root;
    }

    public static ConstraintTextBinding inflate(android.view.LayoutInflater inflater) {
        // Detached inflation: no parent and no attachment, so the caller supplies the LayoutParams
        // when it adds the root.
        return inflate(inflater, null, false);
    }

    public static ConstraintTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's own root for bind. The
        // parent is used only to build LayoutParams.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_promotion_club_detail, parent, false);
        if (attachToParent) {
            // If attachToParent is true with a null parent, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_promotion_club_detail.xml. */
    public static ConstraintTextBinding bind(View root) {
        // A non-ConstraintLayout root throws ClassCastException. Each requireViewById throws
        // IllegalArgumentException for an absent id, and the ids are taken in constructor order.
        return new ConstraintTextBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.includedBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.iconImage),
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleText),
                root.requireViewById(com.welnevo.xmartplace.R.id.subtitleText),
                root.requireViewById(com.welnevo.xmartplace.R.id.captionText));
    }
}
