/*
 * Gives typed access to the binding_constraint_compose_field layout: a ConstraintLayout root, a
 * ComposeView and an included part wrapped by IncludedBinding. Callers either inflate through one
 * of two overloads or bind an existing view. Both routes meet in bind, which does every lookup.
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

public final class ConstraintComposeFieldBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final IncludedBinding includedBinding;
    
    public ConstraintComposeFieldBinding(ConstraintLayout root, ComposeView composeView, IncludedBinding includedBinding) {
        this.root = root;
        this.composeView = composeView;
        this.includedBinding = includedBinding;
    }
    
    @Override
    public View getRoot() {
        return root;
    }

    public static ConstraintComposeFieldBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the root and supplies
        // its LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ConstraintComposeFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's own root; the parent is
        // used only to build LayoutParams.
        View root = inflater.inflate(R.layout.binding_constraint_compose_field, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintComposeFieldBinding bind(View root) {
        // Fails fast: an absent id throws IllegalArgumentException from requireViewById, and a
        // root that is not a ConstraintLayout throws ClassCastException.
        return new ConstraintComposeFieldBinding((ConstraintLayout) root, root.requireViewById(R.id.composeView), IncludedBinding.bind(root.requireViewById(R.id.includedBinding)));
    }
}
