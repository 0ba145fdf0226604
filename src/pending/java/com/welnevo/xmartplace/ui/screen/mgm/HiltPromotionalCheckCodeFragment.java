package com.welnevo.xmartplace.ui.screen.mgm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;
import checks.Preconditions;
import components.GeneratedComponentOwner;
import navigation2.ComponentContextWrapper;
import navigation2.ComponentManager;
import app.ui2.BundleUtils;
import app.ui2.ContextHelper;

/**
 * Hilt base for PromotionalCheckCodeFragment. The methods are final, so subclasses cannot skip
 * wrapping the context.
 */
public abstract class HiltPromotionalCheckCodeFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextHelper.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Injection consists only of the casts below: a wrong component or subclass type fails with
    // ClassCastException on the first attach.
    if(!injected){
      injected=true;
      // Only checks that the component and this fragment have the expected types.
      PromotionalCheckCodeEntryPoint entryPoint = (PromotionalCheckCodeEntryPoint) generatedComponent();
      PromotionalCheckCodeFragment fragment = (PromotionalCheckCodeFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // This returns null while detached unless ContextHelper reported that the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper wrapper = componentContext;
    // Attaching to a different activity than the one the existing wrapper holds is rejected with
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if(!injected){
      injected=true;
      // Only checks that the component and this fragment have the expected types.
      PromotionalCheckCodeEntryPoint entryPoint = (PromotionalCheckCodeEntryPoint) generatedComponent();
      PromotionalCheckCodeFragment fragment = (PromotionalCheckCodeFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper around it, not around componentContext.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return BundleUtils.createPresenter(this, super.getDefaultViewModelProviderFactory());
  }

  public ComponentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile ComponentManager componentManager;

  /**
   * Returns the generated component for this Component Owner. This call is thread safe.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking keeps a single ComponentManager per fragment even under concurrent
    // calls.
    if(componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
            componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final Object componentManagerLock = new Object();

  public boolean injected=false;}
