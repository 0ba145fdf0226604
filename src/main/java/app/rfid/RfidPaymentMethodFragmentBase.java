/*
 * Fragment base that gives a payment-methods screen a Hilt component context and runs injection on
 * attach. ensureContext creates the wrapper once from the fragment's context, and getContext and
 * the layout inflater both hand out that wrapper. Both onAttach overloads call ensureContext and
 * then inject, and the injected flag keeps injection to one run.
 */
package app.rfid;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.payment.methods.PaymentMethodsFragment2;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockPaymentMethodFragment;

public abstract class RfidPaymentMethodFragmentBase extends PaymentMethodsFragment2 {
    public ContextWrapper componentContext = null;

    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper even after the superclass context becomes null.
     */
    public boolean componentContextReady;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a reattach to a different activity, since the wrapper was built from the first
        // host and would otherwise point views and injected objects at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            RfidPaymentMethodComponent rfidPaymentMethodComponent = ((RfidPaymentMethodComponent) generatedComponent());
            // Both casts must hold, so only an RfidUnlockPaymentMethodFragment whose component is
            // an RfidPaymentMethodComponent gets past here; anything else throws
            // ClassCastException, and getClass throws NullPointerException if the component is
            // null.
            RfidUnlockPaymentMethodFragment rfidUnlockPaymentMethodFragment = ((RfidUnlockPaymentMethodFragment) this);
            rfidPaymentMethodComponent.getClass();
        }
    }
}
