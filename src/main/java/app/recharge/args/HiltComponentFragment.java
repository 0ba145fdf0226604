/*
 * Ties a fragment base class into Hilt. A FragmentComponentManager is created lazily, and
 * getContext and onGetLayoutInflater hand out a Hilt context wrapper built around the attach
 * context. On the first onAttach, whichever overload runs, the generated component is cast to
 * RechargePointFragmentInjector and this is cast to RechargePointFragment, so the concrete
 * subclass must be a RechargePointFragment. The injected flag keeps that step to one run per
 * instance, and initContextWrapper builds the wrapper only once.
 */
package app.recharge.args;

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

import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;
import components.GeneratedComponentOwner;

import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment;
import fichashared.RechargePointFragmentInjector;

public abstract class HiltComponentFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the double-checked locking below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean contextInitialized = false;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock so two threads racing here cannot create two
        // managers.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless contextInitialized was set from the fix-disabled
        // flag. In that case the wrapper built earlier keeps being returned even after
        // super.getContext() becomes null.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to DefaultViewModelFactories and returns the
        // factory it produces.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is non-null when initContextWrapper
        // builds the wrapper.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Runs only once; the cast throws if the component is not a RechargePointFragmentInjector.
            RechargePointFragmentInjector injector = (RechargePointFragmentInjector) generatedComponent();
            RechargePointFragment fragment = (RechargePointFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A second attach must reach the same activity as the existing wrapper. Otherwise the
        // wrapper, which is never rebuilt, would point at the old one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RechargePointFragmentInjector injector = (RechargePointFragmentInjector) generatedComponent();
            RechargePointFragment fragment = (RechargePointFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt context wrapper, so inflated views see that wrapper as
        // their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper, and contextInitialized is fixed at that same
        // moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
