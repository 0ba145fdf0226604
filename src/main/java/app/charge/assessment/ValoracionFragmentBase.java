/*
 * Hooks a view-binding fragment into Hilt. On first attach it casts the fragment component to
 * ValoracionEntryPoint and this to ValoracionFragment. A single FragmentComponentManager is
 * created on demand under componentLock. A context wrapper is built once from the host context.
 * That wrapper backs getContext, and the cloned layout inflater and the default ViewModel factory
 * also route through Hilt. Attaching again to another activity is rejected because the wrapper
 * stays bound to the first one.
 */
package app.charge.assessment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.AnalyticsHelper;

import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment;

import components.GeneratedComponentOwner;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


public abstract class ValoracionFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V>  implements GeneratedComponentOwner {
    /**
     * Null until initContextWrapper first runs after attach; never rebuilt afterwards.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * When true, getContext still returns the wrapper after the fragment loses its host context.
     */
    public boolean componentInjected;
    /**
     * Volatile so a thread passing the unlocked null check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents the cast block from running twice when both onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // ClassCastException if the component does not implement ValoracionEntryPoint.
            ValoracionEntryPoint entryPoint = (ValoracionEntryPoint) generatedComponent();
            // ClassCastException unless the runtime subclass is ValoracionFragment.
            ValoracionFragment fragment = (ValoracionFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context parentContext = fragmentContextWrapper;
        // Passes on the first attach, when no wrapper exists yet; afterwards the activity must
        // match the one the wrapper was built from.
        Preconditions.checkState(
                parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ValoracionEntryPoint entryPoint = (ValoracionEntryPoint) generatedComponent();
            ValoracionFragment fragment = (ValoracionFragment) this;
        }
    }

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

    @Override public final Context getContext() {
        // Not yet attached and flag unset: null, instead of building a wrapper around a null
        // context.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment-aware wrapper as their context, so they can reach the
        // fragment component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        // The first successful call fixes both the wrapper and the flag for the fragment's
        // lifetime.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
