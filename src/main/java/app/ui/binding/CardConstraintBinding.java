/*
 * Inflates the binding_card_constraint layout, finds its toolbar, Compose host and title text by
 * id, and keeps them in final fields beside the ConstraintLayout root. Both inflate overloads end
 * in bind, so every path builds the object the same way. bar and headerBinding hold one toolbar
 * object under two names.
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

public final class CardConstraintBinding implements ViewBinding {
    public final ComposeView composeView;
    
    public final IncludedBinding headerBinding;
    /** The same toolbar, under the name the Iberia screen reads it by. */
    public final IncludedBinding bar;
    
    public final ConstraintLayout rootView;
    
    public final TextView titleView;
    
    public CardConstraintBinding(ConstraintLayout rootView, IncludedBinding headerBinding, ComposeView composeView,
                                  TextView titleView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.bar = headerBinding;
        this.composeView = composeView;
        this.titleView = titleView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static CardConstraintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardConstraintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added by hand only when asked, so
        // attachToParent true needs a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.binding_card_constraint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardConstraintBinding bind(View root) {
        // requireViewById throws IllegalArgumentException when an id is absent, and the cast
        // throws ClassCastException unless the layout's top view is a ConstraintLayout.
        return new CardConstraintBinding((ConstraintLayout) root, IncludedBinding.bind(root.requireViewById(R.id.headerBinding)), root.requireViewById(R.id.composeView), root.requireViewById(R.id.titleView));
    }
}
