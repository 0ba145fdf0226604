/*
 * Binds the fragment's context, inflater and view-model factory to a Hilt component, and injects
 * the fragment's members on attach. The attach hooks, getContext and the inflater hook can be
 * overridden. The @CallSuper hooks require overrides to call up, so the wrapping and injection
 * still happen. The component comes from getComponentManager, which builds its manager once
 * through createComponentManager.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;
import components.GeneratedComponentOwner;

public abstract class HiltPromotionalCodeListFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // inject runs here and again from onAttach(Activity) when androidx calls that overload, but
    // its flag limits it to one injection.
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null once detached unless the fix is disabled; in that case it returns the wrapper
    // kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The wrapper is never rebuilt, so a reattach to a different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The flag is set before the injector call, so if injection throws it is not tried again on a
   * later attach.
   */
  public void inject() {
  if(!injected){
    injected=true;
      ((PromotionalCodeListFragment_GeneratedInjector)generatedComponent()).injectPromotionalCodeListFragment((PromotionalCodeListFragment)this);
  }
}

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  public GeneratedComponentOwner componentManager() {
  // This fragment owns the component that its manager makes.
  return this;
}

  /**
   * The volatile field and the null check repeated inside the lock keep concurrent first callers
   * to a single manager.
   */
  public final FragmentComponentManager getComponentManager() {
  if(componentManager == null) {
    synchronized (componentManagerLock) {
      if(componentManager == null) {
          componentManager = createComponentManager();
      }
    }
  }
  return componentManager;
}

  
/**
 * Creates the component manager.
 */
public FragmentComponentManager createComponentManager() {
  return new FragmentComponentManager(this);
}

  /**
   * The Hilt component for this Component Owner.
   */
  @Override
  public final Object generatedComponent() {
  return getComponentManager().generatedComponent();
}

  private final Object componentManagerLock = new Object();

  private boolean injected=false;}
