/*
 * Hands the fragment a context, inflater and view-model factory bound to a Hilt component it owns.
 * Attaching wraps the host context once. The injected flag then limits the component lookup in the
 * attach hooks to one pass, and generatedComponent makes its manager lazily under a lock.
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

public abstract class HiltInviteFriendFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Runs its body only on the first call made while the field is null; the wrapper and the fix
     * flag are both read from that first base context.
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
    // Because androidx's onAttach(Context) calls onAttach(Activity) when an activity hosts the
    // fragment, this block is reached from both hooks, and the flag lets it run once.
    if(!injected){
      injected=true;
      // Only checks that the component and this fragment have the expected types.
      InviteFriendEntryPoint entryPoint = (InviteFriendEntryPoint) generatedComponent();
      InviteFriendFragment fragment = (InviteFriendFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment yields null, except when the fix is disabled; in that case the stored
    // wrapper from a prior attach comes back.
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
    // Passes on the first attach, when no wrapper exists, and on a reattach to the same activity;
    // a different activity fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if(!injected){
      injected=true;
      // Only checks that the component and this fragment have the expected types.
      InviteFriendEntryPoint entryPoint = (InviteFriendEntryPoint) generatedComponent();
      InviteFriendFragment fragment = (InviteFriendFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater=super.onGetLayoutInflater(savedInstanceState);
    // The clone uses the component wrapper, so inflated views get the Hilt-bound context.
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
    // The second null check inside the lock, together with the volatile field, keeps concurrent
    // first calls to a single manager.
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
