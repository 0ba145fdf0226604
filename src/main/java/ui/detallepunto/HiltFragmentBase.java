/*
 * Base for a view-binding fragment run under Hilt. It lazily creates one FragmentComponentManager,
 * wraps the fragment's context and layout inflater with it, and sends ViewModel creation through
 * Hilt's fragment factory. Both onAttach overloads build the context wrapper and share the
 * injected flag, so whichever runs second skips the injection step.
 */
package ui.detallepunto;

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

import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment;

import base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import components.GeneratedComponentOwner;

public abstract class HiltFragmentBase<V extends ViewBinding> extends BaseBindingFragment<V> implements GeneratedComponentOwner {
   /**
    * Set once by initContextWrapper; the Activity overload of onAttach requires any existing
    * wrapper to belong to the same activity.
    */
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // Injection runs once; the component has nothing to inject into this fragment.
      if (!this.injected) {
         this.injected = true;
         AppComponent component = (AppComponent) this.generatedComponent();
         DetallePuntoFragment fragment = (DetallePuntoFragment) this;
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         AppComponent component = (AppComponent) this.generatedComponent();
         DetallePuntoFragment fragment = (DetallePuntoFragment) this;
         component.getClass();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field is read without the lock, and the lock only
      // guards creation, so two threads never build separate managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach super.getContext() is null, and null is returned unless the fix is disabled;
      // with it disabled, the wrapper from an earlier attach, if any, is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone keeps the inflater's factories while giving the views it inflates the Hilt
      // wrapper as their context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
