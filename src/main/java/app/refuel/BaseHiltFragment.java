/*
 * Gives a view-binding fragment a lazily built Hilt fragment component, plus a context and a
 * layout inflater that are wrapped around that component. Whichever onAttach overload runs calls
 * ensureContext to build the wrapper once. It then uses injectionDone so the injection block runs
 * only on the first attach. getContext hands out the wrapper rather than the raw host context, and
 * the view model factory is wrapped with Hilt's defaults. The component manager is shared state
 * guarded by double-checked locking in generatedComponent.
 */
package app.refuel;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment;

import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;
import components.GeneratedComponentOwner;

/**
 * @Role Base fragment that provides the generated component and a component-aware context.
 */
public abstract class BaseHiltFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {

    /**
     * Built once by ensureContext and then reused. The Activity overload of onAttach compares its
     * activity against this wrapper to reject a second host.
     */
    public ContextWrapper componentContext;
    /**
     * True when the getContext fix flag is disabled for the host. In that case getContext still
     * returns the wrapper after the fragment's own host context becomes null.
     */
    public boolean contextReady;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            RefuelStationInjector injector = (RefuelStationInjector) generatedComponent();
            RefuelStationFragment fragment = (RefuelStationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier attach wrapped a context from a different
        // activity, so one instance cannot move between hosts.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        if (!injectionDone) {
            injectionDone = true;
            RefuelStationInjector injector = (RefuelStationInjector) generatedComponent();
            RefuelStationFragment fragment = (RefuelStationFragment) this;
            injector.getClass();
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
