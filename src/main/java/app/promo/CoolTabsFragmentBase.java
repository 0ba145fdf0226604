/*
 * Base for a Hilt-managed fragment: on attach it wraps the host context in a Hilt context wrapper
 * and looks up the fragment's generated component once. It routes getContext, the default
 * ViewModel factory and the layout inflater through Hilt helpers. The component manager is created
 * lazily and shared by all callers, and the context wrapper is created on first need and then
 * reused.
 */
package app.promo;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.CoolTabsFragment;

import app.ui.base.AnalyticsHelper;




public abstract class CoolTabsFragmentBase<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created once by initContextWrapper from the fragment's base context; onAttach(Activity)
   * compares its activity with any later host.
   */
  public ContextWrapper contextWrapper;
  /**
   * Set from Hilt's FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
   * even after the base context is gone.
   */
  public boolean contextReady;
  /**
   * Volatile so the unsynchronized null check in generatedComponent sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Guards the component lookup in onAttach so it runs at most once per instance, even when both
   * onAttach overloads fire.
   */
  public boolean injected = false;

  public final void onAttach(Context contextX) {
    super.onAttach(contextX);
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      // These casts throw ClassCastException unless the generated component is an AlignmentImpl
      // and this object is a CoolTabsFragment.
      AlignmentImpl component = (AlignmentImpl) generatedComponent();
      CoolTabsFragment fragment = (CoolTabsFragment) this;
      component.getClass();
    }
  }

  public final void onAttach(Activity activityX) {
    super.onAttach(activityX);
    ContextWrapper contextWrapperX = this.contextWrapper;
    // A retained fragment re-attached to a different activity fails here with
    // IllegalStateException, because the wrapper still points at the first activity's context; a
    // first attach, with no wrapper, passes.
    Preconditions.checkState(
            contextWrapperX == null
                    || FragmentComponentManager.findActivity(contextWrapperX)
                    == activityX, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      AlignmentImpl component = (AlignmentImpl) generatedComponent();
      CoolTabsFragment fragment = (CoolTabsFragment) this;
      component.getClass();
    }
  }

  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (this.componentManager == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final Context getContext() {
    // Before attach the base context is null and contextReady is false, so null is returned
    // instead of building a wrapper around null.
    if (super.getContext() == null && !this.contextReady) {
      return null;
    } else {
      initContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a Hilt wrapper gives views inflated by this fragment a context
    // tied to the fragment's component.
    return  inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; later calls keep it, which is why onAttach(Activity)
    // checks for a changed activity.
    if (this.contextWrapper == null) {
      Context context = super.getContext();

      this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);

      this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }
}
