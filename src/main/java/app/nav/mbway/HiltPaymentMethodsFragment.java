/*
 * Hilt integration base for the payment methods screen, built on AnalyticsHelper. A context
 * wrapper is created on first attach and returned from getContext. onGetLayoutInflater also clones
 * the inflater around a wrapper, so the fragment's views and context lookups go through the Hilt
 * component. The component manager is created lazily under a lock, and the injected flag makes the
 * component fetch in either onAttach overload happen at most once.
 */
package app.nav.mbway;

import paymentmethods.PaymentMethodsFragmentInjector;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment;

import app.ui.base.AnalyticsHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltPaymentMethodsFragment<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    /**
     * True when Hilt's fragment getContext fix is turned off; in that case getContext keeps
     * returning the wrapper after detach.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the first onAttach call, so a second call skips the component fetch.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by componentLock
        if (this.componentManager == null) {
            // Double-checked locking: the second null check stops two threads that both saw null
            // from creating two managers.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the component implements
            // PaymentMethodsFragmentInjector and this is a PaymentMethodsFragment.
            PaymentMethodsFragmentInjector generatedComponent = ((PaymentMethodsFragmentInjector) generatedComponent());
            PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is used here because this class's own getContext would recurse
            // into this method while the wrapper is still null.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, report no context unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory with Hilt's fragment factory so that ViewModels can
        // be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextHelper = this.contextWrapper;
        // A null wrapper means this is the first attach, so any activity is accepted.
        boolean isSameActivity = contextHelper == null || FragmentComponentManager.findActivity(contextHelper) == activity;
        dagger.hilt.internal.Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PaymentMethodsFragmentInjector generatedComponent = ((PaymentMethodsFragmentInjector) generatedComponent());
            PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) this;
        }
    }
}
