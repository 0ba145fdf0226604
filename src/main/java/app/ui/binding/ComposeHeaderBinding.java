/*
 * Keeps direct references to the views of the binding_compose_header layout: a ConstraintLayout
 * root, a ComposeView, three TextViews and a nested IncludedBinding. Both inflate overloads end in
 * bind, which looks each view up once, so all final fields are set together and never change.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeHeaderBinding implements ViewBinding {
    public final IncludedBinding includedBinding;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final ConstraintLayout root;
    public final TextView captionText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Fields are filled by position: the third to fifth arguments become titleText, subtitleText
     * and captionText, whatever the parameter names say, and bind passes them in that order.
     */
    public ComposeHeaderBinding(ConstraintLayout root, androidx.compose.ui.platform.ComposeView composeView, TextView previousCountry, TextView previousRegion, TextView previousCity, IncludedBinding includedBinding2) {
        this.root = root;
        this.composeView = composeView;
        this.titleText = previousCountry;
        this.subtitleText = previousRegion;
        this.captionText = previousCity;
        this.includedBinding = includedBinding2;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ComposeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout parameters; the view is
        // added afterwards, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.binding_compose_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeHeaderBinding bind(View root) {
        // A missing id throws IllegalArgumentException from requireViewById, and a root that is
        // not a ConstraintLayout throws ClassCastException, so a mismatched layout fails here
        // instead of leaving null fields.
        return new ComposeHeaderBinding((ConstraintLayout) root, root.requireViewById(R.id.composeView), root.requireViewById(R.id.titleText), root.requireViewById(R.id.subtitleText), root.requireViewById(R.id.captionText), IncludedBinding.bind(root.requireViewById(R.id.includedBinding)));
    }
}
