package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root, one compose view and one included binding.
 */
public final class ConstraintComposeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final IncludeToolbarBinding includedBinding;
    
    /**
     * Stores the three arguments as given, with no checks.
     */
    public ConstraintComposeBinding(ConstraintLayout root, ComposeView composeView, IncludeToolbarBinding includedBinding) {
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
