/*
 * Holds the views of fragment_support_send: a RelativeLayout root, an included toolbar, a
 * ComposeView, and three TextInputEditText fields, each with its TextInputLayout. Every view is
 * stored twice, under a generic name and under an alias, so both sets of fields point to the same
 * objects. inflate inflates the layout and calls bind, which looks up all eight children with
 * requireViewById and passes them to the constructor.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ComposeView composeView;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailLayout;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneLayout;

  public final IncludedBinding includedBinding;
  // The same views under the names the support form reads them by: email, subject, message
  public final IncludedBinding bar;
  public final TextInputEditText edtEmail;
  public final TextInputLayout tilEmail;
  public final TextInputEditText edtAsunto;
  public final TextInputLayout tilAsunto;
  public final TextInputEditText edtMensaje;
  public final TextInputLayout tilMensaje;

  /**
   * Arguments arrive as the three edit texts first, then the three layouts, which is not the field
   * order. Swapping two arguments of the same type still compiles but wires the wrong view.
   */
  public InputFormBinding(RelativeLayout rootView, IncludedBinding includedBinding,
      ComposeView composeView, TextInputEditText emailInput,
      TextInputEditText nameInput, TextInputEditText phoneInput,
      TextInputLayout emailLayout, TextInputLayout nameLayout,
      TextInputLayout phoneLayout) {
    this.bar = includedBinding;
    this.edtEmail = emailInput;
    this.tilEmail = emailLayout;
    // The alias pairs map in order: edtEmail and tilEmail alias the email pair, edtAsunto and
    // tilAsunto the name pair, and edtMensaje and tilMensaje the phone pair.
    this.edtAsunto = nameInput;
    this.tilAsunto = nameLayout;
    this.edtMensaje = phoneInput;
    this.tilMensaje = phoneLayout;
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

    public static InputFormBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the addView below runs only when
        // attachToParent is true. In that case the parent must be non-null.
        View root = inflater.inflate(com.welnevo.xmartplace.R.layout.fragment_support_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds res/layout/fragment_support_send.xml. */
    public static InputFormBinding bind(View root) {
        // The lookups must follow the constructor's order: includedBinding, composeView, the three
        // inputs, then the three layouts. Any id missing from the layout makes requireViewById
        // throw before the constructor runs.
        return new InputFormBinding((android.widget.RelativeLayout) root,
                IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.includedBinding)),
                root.requireViewById(com.welnevo.xmartplace.R.id.composeView),
                root.requireViewById(com.welnevo.xmartplace.R.id.emailInput),
                root.requireViewById(com.welnevo.xmartplace.R.id.nameInput),
                root.requireViewById(com.welnevo.xmartplace.R.id.phoneInput),
                root.requireViewById(com.welnevo.xmartplace.R.id.emailLayout),
                root.requireViewById(com.welnevo.xmartplace.R.id.nameLayout),
                root.requireViewById(com.welnevo.xmartplace.R.id.phoneLayout));
    }
}
