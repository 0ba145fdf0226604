/*
 * Binds the saving-movements layout: a toolbar include, a loading section, an empty-state text, a
 * fragment container and the movements list. inflate finds the views with requireViewById and
 * passes them in constructor order. The constructor also looks up rvTitle itself, so any root
 * given to it must contain that id.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView emptyText;
    public final FragmentContainerView fragmentContainer;
    public final LoadingStateBinding loadingBinding;
    public final RecyclerView recyclerView;
    public final IncludedBinding toolbarBinding;
    /** The list under the name the saving movements screen reads it by (the same view as recyclerView). */
    public final RecyclerView rvMovements;
    public final TextView rvTitle;
    /** The empty state, whose root is shown when there are no movements. */
    public final ViewBinding emptyMovements;

    public FragmentListBinding(
            final IncludedBinding toolbarBinding,
            final LoadingStateBinding loadingBinding,
            final TextView emptyText,
            final ConstraintLayout root,
            final FragmentContainerView fragmentContainer,
            final RecyclerView recyclerView) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.fragmentContainer = fragmentContainer;
        this.loadingBinding = loadingBinding;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.rvMovements = recyclerView;
        // requireViewById throws IllegalArgumentException when rvTitle is missing, including when
        // the constructor is called directly with another root.
        this.rvTitle = root.requireViewById(com.welnevo.xmartplace.R.id.rvTitle);
        // The lambda implements ViewBinding's single method getRoot, so emptyMovements.getRoot()
        // returns the same emptyText view.
        this.emptyMovements = () -> emptyText;
    }

    public static FragmentListBinding inflate(android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_saving_movements, null, false);
        // Argument order is toolbar, loading, empty text, root, container, list; the view with id
        // rvMovements becomes recyclerView.
        return new FragmentListBinding(IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.toolbarBinding)),
                new LoadingStateBinding(root.requireViewById(com.welnevo.xmartplace.R.id.loadingBinding), 1),
                root.requireViewById(com.welnevo.xmartplace.R.id.emptyMovements), (ConstraintLayout) root,
                root.requireViewById(com.welnevo.xmartplace.R.id.fragmentContainer), root.requireViewById(com.welnevo.xmartplace.R.id.rvMovements));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
