/*
 * Holds the views of the binding_compose_double layout: a ConstraintLayout root, two ComposeViews
 * and an included binding. inflate always goes on to bind; a caller with a root that is already
 * inflated can call bind directly. getRoot returns that root for the host to attach.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.welnevo.xmartplace.R;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeDoubleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeBottom;

  public final ComposeView composeTop;

  public final IncludedBinding includedBinding;

  public ComposeDoubleBinding(ConstraintLayout rootView,
      ComposeView composeBottom, ComposeView composeTop,
      IncludedBinding includedBinding) {
    this.rootView = rootView;
    this.composeBottom = composeBottom;
    this.composeTop = composeTop;
    this.includedBinding = includedBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    public static ComposeDoubleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComposeDoubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so the parent only supplies layout
        // params. The view is added below only when asked. With the one-argument overload the
        // parent is null and nothing is added.
        View root = inflater.inflate(R.layout.binding_compose_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComposeDoubleBinding bind(View root) {
        // requireViewById throws when an id is absent, so a layout lacking any of the three ids
        // fails here rather than later. The cast fails if the layout's root is not a
        // ConstraintLayout.
        return new ComposeDoubleBinding((ConstraintLayout) root, root.requireViewById(R.id.composeBottom), root.requireViewById(R.id.composeTop), IncludedBinding.bind(root.requireViewById(R.id.includedBinding)));
    }
}
