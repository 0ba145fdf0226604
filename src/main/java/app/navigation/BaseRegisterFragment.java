/*
 * Wires a fragment to a Hilt fragment component, with every step inlined in final methods and its
 * state held in public fields. Attachment runs super.onAttach, caches a context wrapper built from
 * the host context, then does a one-time check that the generated component is a
 * RegisterFragmentComponent and the instance a RegisterFragment. getContext and
 * onGetLayoutInflater hand out that wrapper, and view models are created through Hilt's fragment
 * factory over the default one.
 */
package app.navigation;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.AnalyticsHelper;
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment;

public abstract class BaseRegisterFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first initComponentContext and kept for the fragment's life;
     * onAttach(Activity) compares its activity with any new host.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the one-time type check, which both onAttach overloads can reach during a single
     * attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // With an activity host, androidx's onAttach(Context) also calls onAttach(Activity), which
        // runs the same steps first; the guards make this second pass do nothing.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            // Flagged before the casts, so a ClassCastException from a wrong subclass or component
            // type is not raised again on the next attach.
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            RegisterFragmentComponent component = (RegisterFragmentComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);

        // The first attach passes with componentContext null; a later attach to an activity other
        // than the one the wrapper was built for throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        if (!injected) {
            injected = true;
            RegisterFragmentComponent component = (RegisterFragmentComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            component.getClass();
        }
    }

    /** Returns the generated component object managed by this class. */
    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock ensure exactly one FragmentComponentManager is created, and other threads
        // see it fully built.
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
        // Detached fragments get null unless FragmentGetContextFix reports that behaviour
        // disabled; in that case the stale wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a ContextWrapper wrapper around the parent inflater.
        return cloneInContext.cloneInContext(
                FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
