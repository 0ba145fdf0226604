/*
 * Holds triple_text_row: a RelativeLayout root, an included toolbar binding reachable as both
 * includedBinding and bar, and title, subtitle and value TextViews. inflate does its own lookups,
 * with no separate bind for a root inflated elsewhere.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TripleTextRowBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IncludedBinding includedBinding;

  /** The same toolbar under the name the support screen (SupportFragment) reads it by. */
  public final IncludedBinding bar;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  public TripleTextRowBinding(RelativeLayout rootView,
      IncludedBinding includedBinding, TextView subtitleText,
      TextView titleText, TextView valueText) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.bar = includedBinding;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TripleTextRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripleTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is cast right after inflating, so a layout whose root is not a RelativeLayout fails
    // here, before any child lookup.
    RelativeLayout root = (RelativeLayout) inflater.inflate(com.welnevo.xmartplace.R.layout.triple_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The toolbar is found under the id bar. Each lookup uses requireViewById, and the arguments
    // follow the constructor's order: subtitle, title, then value.
    return new TripleTextRowBinding(root, IncludedBinding.bind(root.requireViewById(com.welnevo.xmartplace.R.id.bar)),
        root.requireViewById(com.welnevo.xmartplace.R.id.subtitleText), root.requireViewById(com.welnevo.xmartplace.R.id.titleText),
        root.requireViewById(com.welnevo.xmartplace.R.id.valueText));
  }
}
