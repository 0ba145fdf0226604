/*
 * Connects the club group QR fragment to dependency injection. Each onAttach overload first builds
 * a context wrapper bound to this fragment, once, and then runs inject once. getContext returns
 * that wrapper, and the layout inflater is cloned onto a fragment-bound wrapper, so views and
 * callers see the injection context. The onAttach(Activity) path refuses re-attachment to a
 * different activity.
 */
package loyalty.qr.cashier;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.welnevo.xmartplace.ui.screen.loyalty.qr.ClubGroupScreenQrFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ClubGroupScreenQrFragmentBase extends QrCodeFragment {
   public ContextWrapper componentManager2;
   /**
    * This flag is read once, together with the wrapper. When it is true, getContext returns the
    * wrapper even when the fragment's own context is null.
    */
   public boolean disableGetContext2;
   public boolean injected4 = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.createComponentManager2();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentManager2;
      boolean sameActivity = false;
      // The check passes when no wrapper exists yet or when the wrapper's activity is the one now
      // attaching. A fragment re-attached to another activity fails checkState with
      // IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentManager2();
      this.inject();
   }

   public final void createComponentManager2() {
      if (this.componentManager2 == null) {
         // The null check makes later calls no-ops, so the first attach decides the wrapper for
         // the fragment's lifetime.
         this.componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContext2) {
         return null;
      } else {
         this.createComponentManager2();
         return this.componentManager2;
      }
   }

   @Override
   public final void inject() {
      // The flag turns the second call into a no-op when both onAttach overloads run for one
      // attach.
      if (!this.injected4) {
         this.injected4 = true;
         ClubGroupScreenQrComponent component = (ClubGroupScreenQrComponent)this.generatedComponent();
         ClubGroupScreenQrFragment fragment = (ClubGroupScreenQrFragment)this;
         // Nothing is injected; only the component and fragment types are checked.
         component.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated here get a context wrapper tied to this fragment instead of the bare host
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
