/*
 * Connects the fragment for adding a payment method to Hilt, fetching its generated component as
 * PaymentMethodSelectFragmentInjector. Both onAttach overloads first create the context wrapper.
 * Then, guarded by injected, they build the FragmentComponentManager on demand and look up the
 * component once. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all
 * return objects built from a Hilt wrapper or from Hilt's factories. Calling onAttach(Activity)
 * with an activity that differs from the wrapper's ends in a failed state check.
 */
package app.nav.mbway;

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

import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddMethodFragment;

import components.GeneratedComponentOwner;
import paymentmethods.PaymentMethodSelectFragmentInjector;
import androidx.viewbinding.ViewBinding;
import app.ui.base.AnalyticsHelper;

public abstract class HiltPaymentMethodsAddMethodFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    public ContextWrapper contextWrapper;
    /**
     * Records, at the first wrap, whether getContext should keep returning the wrapper once the
     * fragment has no context of its own.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One flag serves both attach overloads, so the component lookup happens on the first attach
     * only.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PaymentMethodSelectFragmentInjector component = (PaymentMethodSelectFragmentInjector) generatedComponent();
            // This cast ties the class to PaymentMethodsAddMethodFragment; any other concrete
            // subclass throws ClassCastException.
            PaymentMethodsAddMethodFragment paymentMethodsAddMethodFragment = (PaymentMethodsAddMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Passes when there is no wrapper yet or when findActivity on the wrapper returns the
        // attaching activity.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created only after the check, so the first attach always passes it.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PaymentMethodSelectFragmentInjector component = (PaymentMethodSelectFragmentInjector) generatedComponent();
            PaymentMethodsAddMethodFragment paymentMethodsAddMethodFragment = (PaymentMethodsAddMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the inner recheck under the lock guarantee a single
        // FragmentComponentManager instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and disableGetContext is false.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a new wrapper around the original inflater, not the stored
        // contextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Both fields come from the context at the first call; later calls leave them
            // unchanged.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
