package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root, one compose view and one included binding.
 */
public final class ConstraintComposeFieldBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final IncludeToolbarBinding includedBinding;
    
    /**
     * Stores the arguments as given.
     */
    public ConstraintComposeFieldBinding(ConstraintLayout root, ComposeView composeView, IncludeToolbarBinding includedBinding) {
        this.root = root;
        this.composeView = composeView;
        this.includedBinding = includedBinding;
    }
    
    /**
     * Returns the root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
