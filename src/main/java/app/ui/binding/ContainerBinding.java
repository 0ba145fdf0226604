package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Container screen binding; presenter is another binding kept for the loading state.
 */
public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final LoadingStateBinding presenter;
    public final IncludeToolbarBinding innerBinding;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Constructor order differs from field order, with root fourth; callers must follow this
     * order.
     */
    public ContainerBinding(IncludeToolbarBinding innerBinding, LoadingStateBinding presenter, TextView titleView, ConstraintLayout root, androidx.fragment.app.FragmentContainerView fragmentContainer, RecyclerView recyclerView) {
        this.innerBinding = innerBinding;
        this.presenter = presenter;
        this.titleView = titleView;
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
