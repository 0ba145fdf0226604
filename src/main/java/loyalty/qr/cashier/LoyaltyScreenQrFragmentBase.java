/*
 * Connects the loyalty QR screen fragment to dependency injection. On attach it builds a
 * fragment-bound context wrapper once and runs inject once, casting the generated component to
 * LoyaltyQrFragmentInjector. getContext and the layout inflater expose fragment-bound wrappers to
 * the rest of the screen. Re-attaching to a different activity through onAttach(Activity) fails
 * the state check.
 */
package loyalty.qr.cashier;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.welnevo.xmartplace.ui.screen.loyalty.qr.LoyaltyScreenQrFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import loyaltyqr.LoyaltyQrFragmentInjector;

public abstract class LoyaltyScreenQrFragmentBase extends QrCodeFragment {
   public ContextWrapper componentManager3;
   /**
    * Captured alongside the wrapper. When true, getContext hands out the wrapper even if the
    * fragment currently has no context.
    */
   public boolean disableGetContext3;
   public boolean injected5 = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.createComponentManager3();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentManager3;
      boolean sameActivity = false;
      // The same activity, or no wrapper yet, passes. A different activity makes checkState throw
      // IllegalStateException.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.createComponentManager3();
      this.inject();
   }

   public final void createComponentManager3() {
      if (this.componentManager3 == null) {
         // Built only when absent, so the first attach fixes the wrapper used for the rest of the
         // fragment's life.
         this.componentManager3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // This returns null for a detached fragment, unless the fix flag is disabled.
      if (super.getContext() == null && !this.disableGetContext3) {
         return null;
      } else {
         this.createComponentManager3();
         return this.componentManager3;
      }
   }

   @Override
   public final void inject() {
      // The guard keeps the cast and component lookup to a single run when both onAttach overloads
      // fire.
      if (!this.injected5) {
         this.injected5 = true;
         LoyaltyQrFragmentInjector component = (LoyaltyQrFragmentInjector)this.generatedComponent();
         LoyaltyScreenQrFragment fragment = (LoyaltyScreenQrFragment)this;
         // Nothing is injected; only the component and fragment types are checked.
         component.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater inflates views with a wrapper tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
