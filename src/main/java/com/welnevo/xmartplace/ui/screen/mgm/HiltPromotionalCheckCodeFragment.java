/*
 * Binds the fragment's context, inflater and default view-model factory to a Hilt component owned
 * by this fragment. The host context is wrapped once on attach, and the injected flag keeps the
 * entry-point cast in the attach hooks to a single pass. generatedComponent supplies the component
 * from a lazily built manager.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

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

import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;
import components.GeneratedComponentOwner;

public abstract class HiltPromotionalCheckCodeFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Only the first call with no wrapper does any work, reading both the wrapper and the fix flag
     * from the current base context; later calls keep them.
     */
    public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Both attach overloads can run for one attach, since androidx's onAttach(Context) calls
    // onAttach(Activity) when an activity hosts the fragment; the flag prevents a second pass.
    if(!injected){
      injected=true;
      // Only checks that the component and this fragment have the expected types.
      PromotionalCheckCodeEntryPoint entryPoint = (PromotionalCheckCodeEntryPoint) generatedComponent();
      PromotionalCheckCodeFragment fragment = (PromotionalCheckCodeFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // When the base context is gone this returns null, unless the fix is disabled; in that case
    // the wrapper from an earlier attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The stored wrapper is never replaced, so reattaching to another activity fails here, while a
    // first attach or the same activity passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Inflation through the clone sees the component wrapper rather than the raw host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Stays null until the first attach and is not cleared afterwards.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  /**
   * Returns the generated component for this Component Owner. This call is thread safe.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking keeps a single FragmentComponentManager per fragment even under concurrent
    // calls.
    if(componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final Object componentManagerLock = new Object();

  public boolean injected=false;}
