package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.welnevo.xmartplace.ui.components.GowTextField;

import databinding.ViewBinder;

/**
 * Shared fields for the form layout; subclasses fill them from their own view lookup.
 */
public abstract class FormBaseBinding extends ViewBinder {
  public static final int NO_FLAGS = 0;

  public final CheckBox checkBox;

  public final GowTextField emailField;

  public final GowTextField nameField;

  public final IncludeToolbarBinding includedBinding;

  public final ComposeView composeView;

  public final TextView titleText;

  /**
   * Any view argument may be null when the subclass did not find it.
   */
  public FormBaseBinding(View _root, IncludeToolbarBinding includedBinding, ComposeView composeView,
      CheckBox checkBox, GowTextField emailField, GowTextField nameField, TextView titleText) {
    // Passes zero observable fields, so no data changes are ever tracked.
    super(0, _root, null);
    this.includedBinding = includedBinding;
    this.composeView = composeView;
    this.checkBox = checkBox;
    this.emailField = emailField;
    this.nameField = nameField;
    this.titleText = titleText;
  }

}
