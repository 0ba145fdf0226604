/*
 * Holds the binding_container layout: a ConstraintLayout root with an included binding, a
 * loading-state binding, a title, a fragment container and a list. inflate hands the inflated root
 * to bind, which finds each child by id and builds the instance.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final LoadingStateBinding presenter;
    public final IncludedBinding innerBinding;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /** The list, under the name the club movements screen reads it by. */
    public final RecyclerView transactionsView;

    /**
     * Parameters come in a different order from the fields (included binding, loading state,
     * title, root, container, list), so callers must follow this order. The list is stored as both
     * recyclerView and transactionsView.
     */
    public ContainerBinding(IncludedBinding innerBinding, LoadingStateBinding presenter, TextView titleView, ConstraintLayout root, androidx.fragment.app.FragmentContainerView fragmentContainer, RecyclerView recyclerView) {
        this.innerBinding = innerBinding;
        this.presenter = presenter;
        this.titleView = titleView;
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.transactionsView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ContainerBinding inflate(android.view.LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes give no layout params until it is
        // added somewhere.
        return bind(inflater.inflate(com.welnevo.xmartplace.R.layout.binding_container, null, false));
    }

    /** The loading area (presenter) is bound as it is, without the loading-state view checks. */
    public static ContainerBinding bind(View root) {
        // Every child id is required, and requireViewById throws when one is absent; the root must
        // be a ConstraintLayout or the cast fails. The 1 given with the presenter view is passed
        // to LoadingStateBinding as is.
        return new ContainerBinding(IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.innerBinding)),
                new LoadingStateBinding(root.requireViewById(com.welnevo.xmartplace.R.id.presenter), 1),
                root.requireViewById(com.welnevo.xmartplace.R.id.titleView), (ConstraintLayout) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.fragmentContainer), root.requireViewById(com.welnevo.xmartplace.R.id.recyclerView));
    }
}
