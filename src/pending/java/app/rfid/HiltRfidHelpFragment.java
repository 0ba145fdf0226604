package app.rfid;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidHelpFragment;

import app.ui.base.AnalyticsHelper;
import app.ui2.C4_2;
import app.ui2.d4_2;

/**
 * Base for RfidHelpFragment. Every lifecycle hook here is final, so subclasses cannot skip the
 * one-time setup done on attach.
 */
public abstract class HiltRfidHelpFragment<V extends ViewBinding> extends  AnalyticsHelper<V> implements Bd.b_2 {
  public volatile zd.j_2 componentManager;

  public zd.k_2 componentContext;

  public boolean isLegacyContext;

  public final Object componentLock = new Object();

  /**
   * Set before the component is fetched, so the lookup below runs at most once per instance.
   */
  public boolean injected = false;

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads can run on one attach, so this flag keeps the component lookup from
    // repeating.
    if (!injected) {
      injected = true;
      LiveDataSource component = (LiveDataSource) generatedComponent();
      RfidHelpFragment fragment = (RfidHelpFragment) this;
      // only checks that the component is present
      component.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Runs before initContextWrapper, so on the first attach componentContext is still null and
    // the check passes. On a later attach, the stored context must resolve to this same activity.
    jb.e_2.e(componentContext == null || zd.j_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      LiveDataSource component = (LiveDataSource) generatedComponent();
      RfidHelpFragment fragment = (RfidHelpFragment) this;
      // only checks that the component is present
      component.getClass();
    }
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the second
    // check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new zd.j_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @Nullable
  public final Context getContext() {
    // When the fragment has no context, this returns null unless isLegacyContext was set by an
    // earlier initContextWrapper call.
    if (super.getContext() == null && !isLegacyContext) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  public final void initContextWrapper() {
    // Built only once. Later calls keep the first context even if the host context changes.
    if (componentContext == null) {
      componentContext =
          new zd.k_2(super.getContext(), this);
      isLegacyContext = d4_2.a(super.getContext());
    }
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return C4_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones a new inflater around the one from super, so views are inflated through
    // this fragment's context.
    return inflater.cloneInContext(new zd.k_2(inflater, this));
  }
}
