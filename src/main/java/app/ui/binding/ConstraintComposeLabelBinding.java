/*
 * Gives typed access to the binding_constraint_compose_label layout: a ConstraintLayout root, a
 * ComposeView, an included part and a title and a subtitle TextView. inflate and bind share one
 * path. inflate only creates the root and optionally attaches it, and bind does every lookup.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintComposeLabelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final IncludedBinding includedBinding;
    public final TextView titleText;
    public final TextView subtitleText;
    
    /**
     * The parameters come in a different order from the fields, with root last. titleText and
     * subtitleText share a type, so swapping them at a call site still compiles, and positional
     * callers must keep this order.
     */
    public ConstraintComposeLabelBinding(IncludedBinding includedBinding, TextView titleText, TextView subtitleText, ComposeView composeView, ConstraintLayout root) {
        this.root = root;
        this.composeView = composeView;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    @Override
    public View getRoot() {
        return root;
    }

    public static ConstraintComposeLabelBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored until a container adds it.
        return inflate(inflater, null, false);
    }

    public static ConstraintComposeLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
        // parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.binding_constraint_compose_label, parent, false);
        if (attachToParent) {
            // Attaching here requires a non-null parent; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintComposeLabelBinding bind(View root) {
        // The arguments follow the constructor's order, and root is passed last. requireViewById
        // throws IllegalArgumentException for any absent id.
        return new ConstraintComposeLabelBinding(IncludedBinding.bind(root.requireViewById(R.id.includedBinding)), root.requireViewById(R.id.titleText), root.requireViewById(R.id.subtitleText), root.requireViewById(R.id.composeView), (ConstraintLayout) root);
    }
}
