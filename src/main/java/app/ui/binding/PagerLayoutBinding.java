/*
 * Binds pager_layout: a FrameLayout root, two ComposeViews, two LinearLayouts and a ViewPager,
 * also readable through getters named after their view ids. inflate looks up each child in turn
 * with ViewBindings.findChildViewById. On the first null it leaves a labelled block and throws
 * with the missing id's resource name. The binding is built only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.R;

public final class PagerLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ComposeView composeTop;

  public final ComposeView composeBottom;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final ViewPager pager;

  public PagerLayoutBinding(FrameLayout rootView, ComposeView composeTop,
      ComposeView composeBottom, LinearLayout firstLayout,
      LinearLayout secondLayout, ViewPager pager) {
    this.rootView = rootView;
    this.composeTop = composeTop;
    this.composeBottom = composeBottom;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // The views under the names of their ids (btn_siguente, btn_skip, ll_indicator,
  // ll_on_boarding_container, vp_intro), as the pager screens read them.
  public ComposeView getBtnSiguente() {
    return composeTop;
  }

  public ComposeView getBtnSkip() {
    return composeBottom;
  }

  public LinearLayout getLlIndicator() {
    return firstLayout;
  }

  public LinearLayout getLlOnBoardingContainer() {
    return secondLayout;
  }

  public ViewPager getVpIntro() {
    return pager;
  }

  public static PagerLayoutBinding inflate(LayoutInflater inflater) {
    // Raw ids are the app's generated layout and view resource ids.
    View root = inflater.inflate(R.layout.pager_layout, null, false);
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each failed check breaks out of this block. Falling out of it means a view was missing;
    // reaching the return means all were found.
    missingId: {
      id = R.id.btn_siguente;
      ComposeView composeTop = ViewBindings.findChildViewById(root, id);
      if (composeTop == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ComposeView composeBottom = ViewBindings.findChildViewById(root, id);
      if (composeBottom == null) {
        break missingId;
      }

      // The absence of ll_onboarding_buttons is treated as an error, yet contentLayout is not
      // passed to the binding.
      id = R.id.ll_onboarding_buttons;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout firstLayout = ViewBindings.findChildViewById(root, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_on_boarding_container;
      LinearLayout secondLayout = ViewBindings.findChildViewById(root, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.vp_intro;
      ViewPager pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }

      return new PagerLayoutBinding((FrameLayout) root, composeTop, composeBottom, firstLayout,
          secondLayout, pager);
    }
    // Example: if btn_skip is absent, id still holds R.id.btn_skip here, so the message names that
    // resource in package:type/name form.
    String missingId = root.getResources().getResourceName(id);
    // This is raised as a NullPointerException, not the IllegalArgumentException that
    // requireViewById throws in the other bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
