/*
 * Hilt base class for TermsLegalsNewFragment. It wraps the host context in a component context,
 * creates its FragmentComponentManager lazily under a lock, and sends view model factories and
 * inflaters through Hilt. Both onAttach overloads call initContext before the one-time injection
 * guarded by injected. getContext and onGetLayoutInflater expose the wrapped context rather than
 * the host's own.
 */
package app.loyalty;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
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

import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.TermsLegalsNewFragment;


public abstract class InjectedTermsFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Built once by initContext and returned by getContext instead of the raw host context.
    */
   public ContextWrapper componentContext;
   /**
    * Read from Hilt's FragmentGetContextFix flag. When it is true, getContext still hands out the
    * wrapper after the host context has gone null.
    */
   public boolean contextInjected;
   /**
    * volatile so that a thread skipping the lock in generatedComponent still sees a completely
    * constructed manager.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final void initContext() {
      // Only the first call creates the wrapper; later calls reuse it, tying it to the first
      // attached context.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // An existing wrapper must come from the activity being attached now, otherwise the
      // checkState below fails.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      // Guarded so that injection happens once, on whichever onAttach overload runs first.
      if (!this.injected) {
         this.injected = true;
         // The component has no members to inject; only the types are checked.
         TermsFragmentComponent component = (TermsFragmentComponent)this.generatedComponent();
         // Throws ClassCastException if this base is extended by anything other than
         // TermsLegalsNewFragment.
         TermsLegalsNewFragment fragment = (TermsLegalsNewFragment)this;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         // The component has no members to inject; only the types are checked.
         TermsFragmentComponent component = (TermsFragmentComponent)this.generatedComponent();
         TermsLegalsNewFragment fragment = (TermsLegalsNewFragment)this;
      }
   }

   @Override
   public final Object generatedComponent() {
      // The lock is taken only while no manager exists, and the inner null check prevents a second
      // manager from being created concurrently.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }
      return this.component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      Context context;
      // Before attach, null is returned unless the flag read in initContext is true.
      if (super.getContext() == null && !this.contextInjected) {
         context = null;
      } else {
         this.initContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt supply view models for this fragment by wrapping the default factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater over the component context makes inflated views see the same wrapper
      // as getContext.
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(wrapper);
   }
}
