/*
 * Routes the fragment's context, layout inflater and view-model factory through a Hilt component
 * that the fragment owns. On attach, the host context is wrapped once, and an injected flag lets
 * the component lookup run a single time. generatedComponent builds the component manager lazily
 * under a lock. getContext and onGetLayoutInflater then hand out the wrapped context, so lookups
 * made through them reach that component.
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

public abstract class HiltConditionsInviteFriendFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Builds the wrapper only while componentContext is null, and nothing here resets it, so the
     * wrapper and fix flag from the first attach last for the fragment's life.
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
    // The androidx Fragment calls onAttach(Activity) from onAttach(Context) when a host activity
    // exists, so both overloads run; this flag keeps the block to one pass.
    if(!injected){
      injected=true;
      // Only checks that the component and this fragment have the expected types.
      ConditionsInviteFriendEntryPoint entryPoint = (ConditionsInviteFriendEntryPoint) generatedComponent();
      ConditionsInviteFriendFragment fragment = (ConditionsInviteFriendFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix flag is set; with the flag set, the wrapper kept
    // from an earlier attach is returned instead.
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
    // A repeat attach to the same activity passes; because the wrapper is never rebuilt, one left
    // from a different activity fails the check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if(!injected){
      injected=true;
      // Only checks that the component and this fragment have the expected types.
      ConditionsInviteFriendEntryPoint entryPoint = (ConditionsInviteFriendEntryPoint) generatedComponent();
      ConditionsInviteFriendFragment fragment = (ConditionsInviteFriendFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the component wrapper makes views inflated here see the Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  /**
   * Returns the generated component for this Component Owner. This call is thread safe.
   */
  @Override
  public final Object generatedComponent() {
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
