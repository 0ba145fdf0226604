package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View holder with a header include and a single recycler under a constraint root.
 */
public final class RecyclerBinding2 implements ViewBinding {
    public final IncludeToolbarBinding headerBinding;
    
    public final ConstraintLayout rootView;
    
    public final RecyclerView recyclerView;
    
    public RecyclerBinding2(ConstraintLayout rootView, IncludeToolbarBinding headerBinding,
                             RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
