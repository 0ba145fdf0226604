/*
 * Base for a DialogFragment that inflates the information_error layout and takes part in Hilt
 * injection. It builds the fragment component manager on first use and wraps the fragment's
 * Context and LayoutInflater in the component's context. On attach it injects the concrete
 * InformationErrorFragment exactly once. It also supplies a view model factory that goes through
 * Hilt's default fragment factories.
 */
package com.welnevo.xmartplace.ui.screen.informacion;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;



import components.GeneratedComponentOwner;


public abstract class InformationErrorFragmentBase extends DialogFragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * volatile, together with the lock, lets getComponentManager use double-checked locking, so
     * every thread sees a fully built manager once it is set.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public InformationErrorFragmentBase() {
        // The fragment's own layout, inflated by the framework; the fragment binds to it.
        super(com.welnevo.xmartplace.R.layout.information_error);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, the Context overload can also call the Activity overload below, so inject
        // may run twice on one attach; the flag in inject limits it to once.
        super.onAttach(context);
        setupComponentContext();

        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is built once and never replaced, so a second attach to a different
        // activity than the wrapped one fails this check instead of reusing a context tied to the
        // old activity.
        Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        setupComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix not disabled, this returns null instead of the earlier
        // wrapper. With the fix disabled, the wrapper built on the first call keeps being
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        setupComponentContext();
        return componentContext;
    }

    public final void setupComponentContext() {
        // The wrapper and the flag are set only on the first call; later calls keep both.
        if (componentContext == null) {
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContext = contextWrapper;
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater gives the views the wrapped context instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The cast that follows requires the concrete subclass to be InformationErrorFragment.
        if (!injected) {
            injected = true;
            ((InformationErrorFragment_GeneratedInjector) generatedComponent()).injectInformationErrorFragment((InformationErrorFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so that view models requested without an explicit
        // factory are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
