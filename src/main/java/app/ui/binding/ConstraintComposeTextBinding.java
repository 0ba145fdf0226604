/*
 * Gives typed access to the binding_constraint_compose_text layout: a ConstraintLayout root, an
 * included toolbar part, a ComposeView and two TextViews. The toolbar is exposed under two field
 * names that point to one object. inflate and bind share one lookup path.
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

public final class ConstraintComposeTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final IncludedBinding includedBinding;
    /** The same toolbar, under the name the Wizink screen reads it by. */
    public final IncludedBinding bar;
    public final ComposeView composeView;
    public final TextView titleText;
    public final TextView subtitleText;
    
    /**
     * root comes last, and the two TextViews are adjacent and of one type, so passing them in the
     * wrong order compiles without error.
     */
    public ConstraintComposeTextBinding(IncludedBinding includedBinding, TextView titleText, TextView subtitleText, ComposeView composeView, ConstraintLayout root) {
        this.root = root;
        this.includedBinding = includedBinding;
        // bar and includedBinding refer to one IncludedBinding, so a change made through either
        // field shows through the other.
        this.bar = includedBinding;
        this.composeView = composeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    
    @Override
    public View getRoot() {
        return root;
    }

    public static ConstraintComposeTextBinding inflate(LayoutInflater inflater) {
        // Creates a detached root; the caller adds it to a container, which supplies the
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ConstraintComposeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.binding_constraint_compose_text, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintComposeTextBinding bind(View root) {
        // Each requireViewById throws IllegalArgumentException when its id is absent. The root
        // cast needs a ConstraintLayout.
        return new ConstraintComposeTextBinding(IncludedBinding.bind(root.requireViewById(R.id.includedBinding)), root.requireViewById(R.id.titleText), root.requireViewById(R.id.subtitleText), root.requireViewById(R.id.composeView), (ConstraintLayout) root);
    }
}
