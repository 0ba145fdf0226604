/*
 * Gives a fragment subclass Hilt injection support and a context tied to it. On the first onAttach
 * it builds a context wrapper and looks up the component, cast to
 * rfid.RfidOperationsFragmentInjector, through a FragmentComponentManager that generatedComponent
 * creates lazily. The wrapper later backs getContext, and Hilt's wrappers are placed around the
 * parent's layout inflater and default ViewModel factory. Both the wrapper and the manager are
 * created once and reused.
 */
package app.rfid;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidDisableCardFragment;

import app.ui.base.AnalyticsHelper;

public abstract class HiltRfidDisableCardFragment<V extends androidx.viewbinding.ViewBinding> extends  AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile because generatedComponent publishes it with double-checked locking across threads.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public android.content.ContextWrapper componentContext;

  public boolean isLegacyContext;

  public final Object componentLock = new Object();

  /**
   * Set before the lookup so the lookup happens only once, even if the other overload or a later
   * attach runs.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Fails with ClassCastException if the component lacks the
      // rfid.RfidOperationsFragmentInjector interface.
      rfid.RfidOperationsFragmentInjector component = (rfid.RfidOperationsFragmentInjector) generatedComponent();
      RfidDisableCardFragment fragment = (RfidDisableCardFragment) this;
      // only checks that the component is present
      component.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Guards against re-attaching to another activity: the first attach passes with a null
    // wrapper, while a retained instance on a recreated activity throws IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      rfid.RfidOperationsFragmentInjector component = (rfid.RfidOperationsFragmentInjector) generatedComponent();
      RfidDisableCardFragment fragment = (RfidDisableCardFragment) this;
      // only checks that the component is present
      component.getClass();
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Only the first caller or callers take the lock, and the inner check lets just one of them
    // build the manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Gives null when there is no base context and the legacy flag is off, including before any
    // attach; otherwise it ensures the wrapper and returns it.
    if (super.getContext() == null && !isLegacyContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  public final void initContextWrapper() {
    if (componentContext == null) {
      componentContext =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper around this fragment, so views inflated for it do not get the
    // host's plain context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
