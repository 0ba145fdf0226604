/*
 * Pairs a ConstraintLayout root with its single ImageView, ivSplash, built either by the
 * constructor or by inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

public final class ImageCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivSplash;

  public ImageCardBinding(ConstraintLayout rootView, ImageView ivSplash) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
  }

  /** The splash screen's layout (fragment_splash): the image that runs the splash animation. */
  public static ImageCardBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_splash, null, false);
    // requireViewById throws if ivSplash is missing, and the cast throws ClassCastException if the
    // root is not a ConstraintLayout, so a layout mismatch fails at inflation.
    return new ImageCardBinding((ConstraintLayout) root, root.requireViewById(R.id.ivSplash));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
