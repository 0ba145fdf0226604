package app.promo;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.CoolTabsFragment;

import app.ui.base.AnalyticsHelper;

import app.ui2.C4_2;
import app.ui2.d4_2;

import zd.j_2;
import zd.k_2;

import jb.e_2;

/**
 * Hilt-style base for CoolTabsFragment: wraps the context, builds the component lazily and injects
 * once.
 */
public abstract class CoolTabsFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements Bd.b_2 {
  public k_2 contextWrapper;
  public boolean contextReady;
  public volatile j_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Both onAttach overloads may fire; the injected flag makes injection happen at most once.
   */
  public final void onAttach(Context contextX) {
    super.onAttach(contextX);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      AlignmentImpl component = (AlignmentImpl) generatedComponent();
      CoolTabsFragment fragment = (CoolTabsFragment) this;
      component.getClass();
    }
  }

  public final void onAttach(Activity activityX) {
    super.onAttach(activityX);
    k_2 contextWrapperX = this.contextWrapper;
    // A retained fragment reattached to a different activity fails here; the check is skipped
    // before the first wrapper exists.
    e_2.e(
            contextWrapperX == null
                    || j_2.b(contextWrapperX)
                    == activityX, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      AlignmentImpl component = (AlignmentImpl) generatedComponent();
      CoolTabsFragment fragment = (CoolTabsFragment) this;
      component.getClass();
    }
  }

  /**
   * Double-checked locking: componentManager is volatile, so the unlocked read sees a fully built
   * instance.
   */
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = new j_2(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final Context getContext() {
    // Returns null only while detached and the wrapper never reported the context ready.
    if (super.getContext() == null && !this.contextReady) {
      return null;
    } else {
      initContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return C4_2.b(this,
            super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto the wrapped context, so inflated views see this fragment's
    // context.
    return  inflater.cloneInContext(new k_2(inflater, this));
  }

  /**
   * The wrapper is built once; contextReady records d4_2's check on the base context at that
   * moment.
   */
  public final void initContextWrapper() {
    if (this.contextWrapper == null) {
      Context context = super.getContext();

      this.contextWrapper = new k_2(context, this);

      this.contextReady = d4_2.a(super.getContext());
    }

  }
}
