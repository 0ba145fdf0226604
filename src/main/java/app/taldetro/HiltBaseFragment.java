/*
 * Base fragment that adds Hilt component and context handling on top of AnalyticsHelper. Both
 * onAttach overloads build the context wrapper and run a one-time injection step guarded by the
 * injected flag. generatedComponent creates a FragmentComponentManager lazily under a lock.
 * getContext and onGetLayoutInflater hand out contexts wrapped through that manager, and the
 * view-model factory is wrapped by DefaultViewModelFactories.
 */
package app.taldetro;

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


import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsFragment;

import components.GeneratedComponentOwner;



public abstract class HiltBaseFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach and not reset in this class, so the injection block runs once per
     * instance even if the fragment is attached again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component declares no injection methods; only the casts and the null check remain.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The cast requires this instance to be a LoyaltyMovementsFragment; any other subclass
            // throws ClassCastException on its first attach.
            LoyaltyMovementsFragment fragment = (LoyaltyMovementsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when the fragment attaches to a different activity than the
        // one its existing wrapper was built on.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            LoyaltyMovementsFragment fragment = (LoyaltyMovementsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read outside the lock and checked again
        // inside, so concurrent first calls create one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until initContextWrapper runs, so before that a
        // fragment with no base context gets null here.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(HiltBaseFragment.this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a context wrapped through FragmentComponentManager, so views
        // inflated with it see that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls this method, so
            // calling it here would recurse while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
