package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a list item with two Compose areas and an included sub-layout; all are fixed at
 * construction.
 */
public final class ComposeListItemBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * Binding of the included layout, not a view itself.
   */
  public final IncludeToolbarBinding includedBinding;

  public final ComposeView composeTop;

  public final ComposeView composeBottom;

  public ComposeListItemBinding(LinearLayoutCompat rootView,
      IncludeToolbarBinding includedBinding, ComposeView composeTop,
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
}
