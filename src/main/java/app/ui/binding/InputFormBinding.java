package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of an input form with three text inputs, each in its own TextInputLayout.
 */
public final class InputFormBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ComposeView composeView;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneLayout;

  public final IncludeToolbarBinding includedBinding;

  /**
   * The argument order differs from the field order; inputs come before their layouts, so callers
   * must match this order.
   */
  public InputFormBinding(RelativeLayout rootView, IncludeToolbarBinding includedBinding,
      ComposeView composeView, TextInputEditText emailInput,
      TextInputEditText nameInput, TextInputEditText phoneInput,
      TextInputLayout emailLayout, TextInputLayout nameLayout,
      TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.includedBinding = includedBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
