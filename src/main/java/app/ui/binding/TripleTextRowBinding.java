package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a row with three text fields and an included sub-layout.
 */
public final class TripleTextRowBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IncludeToolbarBinding includedBinding;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  public TripleTextRowBinding(RelativeLayout rootView,
      IncludeToolbarBinding includedBinding, TextView subtitleText,
      TextView titleText, TextView valueText) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
