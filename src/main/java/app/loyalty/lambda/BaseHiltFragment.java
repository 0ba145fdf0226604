/*
 * Base fragment that hooks a Hilt component into the fragment lifecycle. On attach it wraps the
 * host context through FragmentComponentManager, lazily builds the component manager, and runs the
 * injection step once, guarded by injected. getContext and onGetLayoutInflater hand out the
 * wrapped context rather than the raw one, and the view-model factory is routed through Hilt's
 * default factories. Subclasses must be TaldeTroAlliancesFragment instances, because both onAttach
 * overloads cast this to that type.
 */
package app.loyalty.lambda;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment;

import app.ui.base.AnalyticsHelper;

public abstract class BaseHiltFragment<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentContext;
    public boolean hasParentContext;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltFragment() {
        componentLock = new Object();
        injected = false;
    }

    // Creates the wrapped context on first use.
    public final void injectIfNeeded() {
        // The wrapper is built only once; later calls keep the first one even if the fragment's
        // context changes, which onAttach(Activity) checks for.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether Hilt's getContext fix is disabled for this context; getContext reads
            // the flag to decide whether to return null while detached.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, creates a
        // single FragmentComponentManager even when calls are concurrent.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the flag recorded by injectIfNeeded is set;
        // otherwise it creates the wrapper on demand and returns it.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // The flag limits injection to the first attach, whichever overload runs.
        if (!injected) {
            injected = true;
            LoyaltyScreenQrComponentAlt component = (LoyaltyScreenQrComponentAlt) generatedComponent();
            TaldeTroAlliancesFragment taldeTroAlliancesFragment = (TaldeTroAlliancesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContextWrapper = componentContext;
        // Fails with this message when an existing wrapper belongs to a different activity, so a
        // fragment reattached elsewhere is rejected.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            LoyaltyScreenQrComponentAlt component = (LoyaltyScreenQrComponentAlt) generatedComponent();
            TaldeTroAlliancesFragment taldeTroAlliancesFragment = (TaldeTroAlliancesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get the Hilt context wrapper as their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
