/*
 * Groups a ConstraintLayout root with one ComposeView and an included binding. With no inflate or
 * bind of its own, whoever builds it must find the three views and pass them in.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeHeaderBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final IncludedBinding includedBinding;

  public ComposeHeaderBinding2(ConstraintLayout rootView,
      ComposeView composeView, IncludedBinding includedBinding) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.includedBinding = includedBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
