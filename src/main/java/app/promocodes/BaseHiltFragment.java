/*
 * Abstract view-binding fragment base that attaches a Hilt fragment component. generatedComponent
 * creates the component manager lazily with double-checked locking. Both onAttach overloads build
 * the context wrapper once through initContext and run a one-shot injection step guarded by the
 * injected flag. getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, and the
 * view-model factory goes through Hilt's default factories. componentContext is built from the
 * fragment's base context, so getContext can return the wrapper only once the fragment is
 * attached, unless the context fix is disabled.
 */
package app.promocodes;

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


import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.EnterIxleLiaFragment;

import components.GeneratedComponentOwner;


import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    public ContextWrapper componentContext;
    /**
     * Volatile, so the unsynchronized first null check in generatedComponent sees a fully built
     * manager from another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or the existing wrapper resolves to this same
        // activity; reattaching to a different activity fails the state check below.
        if (componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity) {
            z = true;
        } else {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Injection runs once per fragment instance; later attaches skip it.
        if (!this.injected) {
            this.injected = true;
            // The component injects no members; only the component and fragment types are checked.
            PromoCodeFragmentComponent component = (PromoCodeFragmentComponent) generatedComponent();
            EnterIxleLiaFragment fragment = (EnterIxleLiaFragment) this;
            component.getClass();
        }
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read once, together with the wrapper, and decides what getContext
            // returns while the fragment is detached.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            // The component injects no members; only the component and fragment types are checked.
            PromoCodeFragmentComponent component = (PromoCodeFragmentComponent) generatedComponent();
            EnterIxleLiaFragment fragment = (EnterIxleLiaFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // While detached the base context is null, and null is returned as a plain fragment would;
        // with the fix disabled, the stored wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that Hilt view models can be created here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
