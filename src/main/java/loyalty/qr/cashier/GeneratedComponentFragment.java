/*
 * Base for view-binding QR fragments that take part in dependency injection. It lazily builds a
 * per-fragment context wrapper and a component manager, and runs inject once from either onAttach
 * overload. It routes getContext and layout inflation through the wrapper and wraps the default
 * ViewModel factory. Its attach, getContext and inject methods are not final, so subclasses can
 * replace them.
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

public abstract class GeneratedComponentFragment<T extends androidx.viewbinding.ViewBinding> extends QrBaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   public ContextWrapper componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContext;
   /**
    * The field is volatile so that the double-checked creation in generatedComponent publishes a
    * fully built manager to other threads.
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
      // The check fails only when an existing wrapper belongs to an activity other than the one
      // attaching now.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentManager();
      this.inject();
   }

   public final void createComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked read skips the lock once the manager exists. The locked re-check stops two
      // threads from each creating one.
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
      // Null means the fragment has no host context. With disableGetContext set, the wrapper is
      // returned instead.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.createComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited factory is passed to DefaultViewModelFactories, which wraps it so ViewModels
      // for this fragment are created through injection.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The one-time flag covers an attach that reaches both onAttach overloads.
      if (!this.injected) {
         this.injected = true;
         CloseClickListener component = (CloseClickListener)this.generatedComponent();
         QrCodeFragment fragment = (QrCodeFragment)this;
         // Nothing is injected; only the component and fragment types are checked.
         component.getClass();
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a wrapper bound to this fragment rather than the plain inflater
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
