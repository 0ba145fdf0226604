/*
 * Ties a view-binding fragment to a Hilt fragment component. Both onAttach overloads build the
 * component context wrapper through initComponentManager and then run the one-time injection step
 * guarded by injected. generatedComponent creates the FragmentComponentManager on first use with
 * double-checked locking. getContext, onGetLayoutInflater and the default view-model factory all
 * hand out component-aware objects instead of the plain ones. initComponentManager builds the
 * wrapper only when none exists, so the first attached context is never replaced afterwards.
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

import androidx.viewbinding.ViewBinding;
import components.GeneratedComponentOwner;
import app.ui.base.AnalyticsHelper;

import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsHeaderFragment;

public abstract class BindingFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Created lazily by generatedComponent under componentLock; volatile so that the unlocked
     * first null check sees a fully built manager published by another thread.
     */
    public volatile FragmentComponentManager componentHolder;
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the superclass context becomes null.
     */
    public boolean contextFromParent;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time injection step so that a second onAttach call, through either overload,
     * skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            SavingMovementsHeaderFragmentInjector injector = (SavingMovementsHeaderFragmentInjector) generatedComponent();
            SavingMovementsHeaderFragment fragment = (SavingMovementsHeaderFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // A second attach is allowed only for the same activity the existing wrapper was built
        // from, because the cached wrapper would still point at the first one; a different
        // activity fails this check.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; the casts only check the component and fragment types.
            SavingMovementsHeaderFragmentInjector injector = (SavingMovementsHeaderFragmentInjector) generatedComponent();
            SavingMovementsHeaderFragment fragment = (SavingMovementsHeaderFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware wrapper so views inflated for this fragment
        // get that context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
