/*
 * Holds binding_recycler_list: a ConstraintLayout root, an included toolbar binding and a
 * RecyclerView. inflate inflates without attaching, adds the view to the parent if asked, then
 * calls bind to look up the children by id.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final IncludedBinding includedBinding;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(ConstraintLayout rootView,
      IncludedBinding includedBinding, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since it gives the layout params
        // and also receives the view through addView.
        View root = inflater.inflate(R.layout.binding_recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View root) {
        // Both lookups use requireViewById, so a missing includedBinding or recyclerView id throws
        // instead of leaving a field null.
        return new RecyclerListBinding((ConstraintLayout) root, IncludedBinding.bind(root.requireViewById(R.id.includedBinding)), root.requireViewById(R.id.recyclerView));
    }
}
