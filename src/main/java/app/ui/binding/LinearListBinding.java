package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Linear list screen: included layout, a RecyclerView and a title.
 */
public final class LinearListBinding implements ViewBinding {
    public final LinearLayout root;
    public final IncludeToolbarBinding innerBinding;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public LinearListBinding(LinearLayout root, IncludeToolbarBinding innerBinding, RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.innerBinding = innerBinding;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
