/*
 * Hilt wiring for a view-binding fragment. generatedComponent builds one FragmentComponentManager
 * on first use. onAttach wraps the host context and runs the one-time injection step once.
 * getContext, the ViewModel factory and the layout inflater then all go through Hilt-built
 * versions. ensureContext needs the base context that attachment supplies, so the wrapper exists
 * only after the first attach.
 */
package app.map.filter;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment;

import app.ui.base.AnalyticsHelper;



public abstract class ChargeFilterFragmentBase<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean needsInjection;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types
            ChargeFilterFragmentInjector injector = (ChargeFilterFragmentInjector) generatedComponent();
            ChargeFilterFragment fragment = (ChargeFilterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // happens when a retained fragment is attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types
            ChargeFilterFragmentInjector injector = (ChargeFilterFragmentInjector) generatedComponent();
            ChargeFilterFragment fragment = (ChargeFilterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each building a manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach when isFragmentGetContextFixDisabled
        // reported false. Once needsInjection is true, the earlier wrapper keeps being returned
        // even after the base context is gone.
        if (super.getContext() == null && !needsInjection) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a context wrapper built for this fragment, so views inflated
        // here use that wrapper rather than the plain base context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void ensureContext() {
        // Creates the wrapper only once, and later calls reuse it, so the first base context seen
        // fixes the wrapper for this fragment instance.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
