/*
 * Holds the views of binding_compose_list_item: a LinearLayoutCompat root, an included binding,
 * and two ComposeViews named top and bottom. inflate creates the root and hands it to bind, which
 * looks up the children; bind also works on a root inflated elsewhere.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnevo.xmartplace.R;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ComposeListItemBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final IncludedBinding includedBinding;

  public final ComposeView composeTop;

  public final ComposeView composeBottom;

  /**
   * The parameter order differs from ComposeDoubleBinding: here the included binding comes before
   * the two ComposeViews.
   */
  public ComposeListItemBinding(LinearLayoutCompat rootView,
      IncludedBinding includedBinding, ComposeView composeTop,
      ComposeView composeBottom) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.composeTop = composeTop;
    this.composeBottom = composeBottom;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ComposeListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComposeListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is attached by the addView below, so
    // it is never added twice.
    View root = inflater.inflate(R.layout.binding_compose_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComposeListItemBinding bind(View root) {
    // The included view is found and bound before the two ComposeViews. Any missing id makes
    // requireViewById throw.
    return new ComposeListItemBinding((LinearLayoutCompat) root, IncludedBinding.bind(root.requireViewById(R.id.includedBinding)), root.requireViewById(R.id.composeTop), root.requireViewById(R.id.composeBottom));
  }
}
