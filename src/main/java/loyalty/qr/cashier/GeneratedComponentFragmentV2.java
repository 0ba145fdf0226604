/*
 * A second injection-aware base for view-binding QR fragments, structured like
 * GeneratedComponentFragment but expecting a FragmentComponent and a PellaRiaWidgetQrFragment.
 * Attaching builds the context wrapper once and then injects once. getContext and inflation hand
 * out fragment-bound wrappers. The ViewModel factory is wrapped for injection. generatedComponent
 * creates its manager lazily under a lock, and the attach, getContext and inject methods stay
 * overridable.
 */
package loyalty.qr.cashier;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import base.BaseBindingFragment;

public abstract class GeneratedComponentFragmentV2<T extends androidx.viewbinding.ViewBinding> extends QrBaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public ContextWrapper componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContext;
   /**
    * Volatile, paired with componentManagerLock, so a manager created on one thread is seen fully
    * built by another.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.createComponentManager();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentManager;
      boolean sameActivity = false;
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // the one now attaching, or checkState throws IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentManager();
      this.inject();
   }

   /**
    * Only the first call builds the wrapper and reads the fix flag. Later calls leave both
    * unchanged.
    */
   public final void createComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: only the first caller to take the lock builds the manager, and
      // every call returns that manager's component.
      if (this.generatedComponentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // When the fragment is detached and the fix flag is off, the result is null. Otherwise the
      // lazily built wrapper is returned.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.createComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // Runs its body once per fragment instance, however many attach callbacks arrive.
      if (!this.injected) {
         this.injected = true;
         FragmentComponent component = (FragmentComponent)this.generatedComponent();
         // This cast throws ClassCastException if a subclass is not a PellaRiaWidgetQrFragment.
         com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaWidgetQrFragment fragment = (com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaWidgetQrFragment)this;
         // Nothing is injected; only the component and fragment types are checked.
         component.getClass();
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
