/*
 * Gives a view-binding fragment its Hilt wiring: a FragmentComponentManager created lazily under a
 * lock, a component context wrapper cached on first attach, and a flag so the component lookup
 * runs once. Both onAttach overloads build the wrapper before calling generatedComponent.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out Hilt-wrapped
 * versions of what the superclass gives.
 */
package app.saving;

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

import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsFragment;

import app.ui.base.AnalyticsHelper;
import components.GeneratedComponentOwner;

public abstract class BaseSavingMovementsFragment<T extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<T> implements GeneratedComponentOwner {
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext returns the
     * cached wrapper even once the superclass context is null.
     */
    public boolean align;
    public ContextWrapper additionalTextColors;
    public final Object component = new Object();
    /**
     * Built at most once by generatedComponent with double-checked locking on component; it is
     * volatile so the unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.additionalTextColors;
        // Throws IllegalStateException if a cached wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            SavingListener savingListener = (SavingListener) generatedComponent();
            SavingMovementsFragment fragment = (SavingMovementsFragment) this;
            // The casts throw ClassCastException on an unexpected type, and getClass throws
            // NullPointerException on a null component; injected keeps this to once per instance
            // across both onAttach overloads.
            savingListener.getClass();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.align) {
            return null;
        }
        initComponentContext();
        return this.additionalTextColors;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.component) {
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
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            SavingListener savingListener = (SavingListener) generatedComponent();
            SavingMovementsFragment fragment = (SavingMovementsFragment) this;
            savingListener.getClass();
        }
    }

    public final void initComponentContext() {
        // The wrapper and flag are fixed on the first call, and later calls reuse them.
        if (this.additionalTextColors == null) {
            this.additionalTextColors = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.align = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
