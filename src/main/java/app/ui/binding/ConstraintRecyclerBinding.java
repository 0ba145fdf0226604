/*
 * A plain holder of a ConstraintLayout root, a ComposeView, a RecyclerView and an included part.
 * There is no factory, so the caller finds these views and passes them to the constructor.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final RecyclerView recyclerView;
    public final IncludedBinding includedBinding;
    
    /**
     * Stores the arguments unchanged, nulls included.
     */
    public ConstraintRecyclerBinding(ConstraintLayout root, ComposeView composeView, RecyclerView recyclerView, IncludedBinding includedBinding) {
        this.root = root;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
    }
    
    @Override
    public View getRoot() {
        // Returns the outer root.
        return root;
    }
}
