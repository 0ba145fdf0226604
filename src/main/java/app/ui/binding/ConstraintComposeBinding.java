/*
 * Gives typed access to the binding_constraint_compose layout: its ConstraintLayout root, a
 * ComposeView and an included part bound through IncludedBinding.bind. Both inflate overloads end
 * in bind, which also serves a view inflated elsewhere.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintComposeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final IncludedBinding includedBinding;
    
    public ConstraintComposeBinding(ConstraintLayout root, ComposeView composeView, IncludedBinding includedBinding) {
        this.root = root;
        this.composeView = composeView;
        this.includedBinding = includedBinding;
    }
    
    @Override
    public View getRoot() {
        return root;
    }

    public static ConstraintComposeBinding inflate(LayoutInflater inflater) {
        // This is the detached form: with no parent, the root's layout_ attributes are not applied
        // until a container adds the root.
        return inflate(inflater, null, false);
    }

    public static ConstraintComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater build LayoutParams of the
        // parent's type. Attaching by hand below keeps the return value as the inflated root; with
        // attachToRoot true, inflate would return the parent.
        View root = inflater.inflate(R.layout.binding_constraint_compose, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintComposeBinding bind(View root) {
        // The root cast needs a ConstraintLayout. requireViewById throws IllegalArgumentException
        // for an absent composeView or includedBinding id, so no partial binding is ever returned.
        return new ConstraintComposeBinding((ConstraintLayout) root, root.requireViewById(R.id.composeView), IncludedBinding.bind(root.requireViewById(R.id.includedBinding)));
    }
}
