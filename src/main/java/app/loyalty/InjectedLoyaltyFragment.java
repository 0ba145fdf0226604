/*
 * Hilt base class for LoyaltyNewFragment. It wraps the fragment's context in a component context,
 * lazily creates a single FragmentComponentManager, and routes view model factories and layout
 * inflaters through Hilt. Both onAttach overloads call initContext and then run the one-time
 * injection step guarded by injected. getContext and onGetLayoutInflater hand out the wrapped
 * context instead of the host's own.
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

import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment;


public abstract class InjectedLoyaltyFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Created by initContext and then reused; getContext returns it in place of the host context.
    */
   public ContextWrapper componentContext;
   /**
    * Set from Hilt's FragmentGetContextFix flag. When it is true, getContext keeps returning the
    * wrapper even after the host context has become null.
    */
   public boolean contextInjected;
   /**
    * volatile so that the unlocked null check in generatedComponent sees a manager that another
    * thread has fully built.
    */
   public volatile FragmentComponentManager component;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final void initContext() {
      // Builds the wrapper only once; later calls keep it, so it stays tied to the first context
      // this fragment was attached to.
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
      // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
      // different activity fails the checkState below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      // The injected flag makes the injection step run on the first attach only, whichever
      // overload is called first.
      if (!this.injected) {
         this.injected = true;
         // The component has no members to inject; only the types are checked.
         FragmentComponent component = (FragmentComponent)this.generatedComponent();
         // This cast throws ClassCastException if any class other than LoyaltyNewFragment extends
         // this base.
         LoyaltyNewFragment fragment = (LoyaltyNewFragment)this;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         // The component has no members to inject; only the types are checked.
         FragmentComponent component = (FragmentComponent)this.generatedComponent();
         LoyaltyNewFragment fragment = (LoyaltyNewFragment)this;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the lock is taken only while no manager exists, and the second
      // check stops two threads from each creating one.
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
      // The host context is null before attach, and in that case null is returned unless the flag
      // set in initContext is true.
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
      // Wraps the default factory so that Hilt-provided view models can be created for this
      // fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned over the component context, so views inflated through it see the
      // same wrapper.
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      return inflater.cloneInContext(wrapper);
   }
}
