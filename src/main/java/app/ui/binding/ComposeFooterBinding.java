/*
 * Binds the payment_methods_add_first_bank_card layout to its root ConstraintLayout, one
 * ComposeView and the toolbar's included binding; inflate is the only factory.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class ComposeFooterBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public final IncludedBinding includedBinding;

  public ComposeFooterBinding(ConstraintLayout rootView,
      ComposeView composeView, IncludedBinding includedBinding) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.includedBinding = includedBinding;
  }

  /** The add-first-bank-card screen. */
  public static ComposeFooterBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root has no parent layout params until a host
    // adds it. findViewById returns null for an absent id instead of throwing, so composeView can
    // be null. The toolbarId view is passed to IncludedBinding.bind as found.
    View root = inflater.inflate(R.layout.payment_methods_add_first_bank_card, null, false);
    return new ComposeFooterBinding((ConstraintLayout) root, root.findViewById(R.id.composeView),
        IncludedBinding.bind(root.findViewById(R.id.toolbarId)));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
