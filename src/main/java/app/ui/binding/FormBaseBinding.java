/*
 * Abstract base for a form binding built on ViewBinder. It holds a title, two GowTextFields, a
 * checkbox, a ComposeView and an included toolbar binding. The constructor hands 0 and null to
 * ViewBinder and stores the views. inflate inflates fragment_add_mbway_method and returns the
 * concrete FormDetailBinding, which maps the views and calls this constructor.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.ViewBinder;

public abstract class FormBaseBinding extends ViewBinder {
  public static final int NO_FLAGS = 0;

  public final CheckBox checkBox;

  public final GowTextField emailField;

  public final GowTextField nameField;

  public final IncludedBinding includedBinding;

  public final ComposeView composeView;

  public final TextView titleText;

  /** The first text field (the country code) and the second (the phone), as the MB WAY form reads them. */
  public final GowTextField gtfCountryCode;

  public final GowTextField gtfPhone;

  public FormBaseBinding(View _root, IncludedBinding includedBinding, ComposeView composeView,
      CheckBox checkBox, GowTextField emailField, GowTextField nameField, TextView titleText) {
    super(0, _root, null);
    this.includedBinding = includedBinding;
    this.composeView = composeView;
    this.checkBox = checkBox;
    this.emailField = emailField;
    this.nameField = nameField;
    this.titleText = titleText;
    // emailField and nameField are also stored as gtfCountryCode and gtfPhone, so each pair refers
    // to the very same view object. A change made through one name is seen through the other.
    this.gtfCountryCode = emailField;
    this.gtfPhone = nameField;
  }

  /** Inflates the MB WAY form, bound by FormDetailBinding. */
  public static FormBaseBinding inflate(LayoutInflater inflater) {
    return new FormDetailBinding(inflater.inflate(R.layout.fragment_add_mbway_method, null, false));
  }

}
