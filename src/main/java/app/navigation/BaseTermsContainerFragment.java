/*
 * Binds a fragment to a Hilt fragment component that is built lazily under a lock and reached
 * through generatedComponent. Both onAttach overloads cache a context wrapper from the host
 * context and then, once, cast the component to TermsContainerFragmentComponent and the instance
 * to TermsContainerFragment. That wrapper is what getContext returns and what the layout inflater
 * is re-cloned with, and view models come from Hilt's fragment factory over the default one.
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
import com.welnevo.xmartplace.new_architecture.features.register.presentation.TermsContainerFragment;

public abstract class BaseTermsContainerFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /** Returns the generated component object managed by this class. */
    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent first calls create a
        // single FragmentComponentManager; the volatile field publishes it fully built.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set before the casts; when the host is an activity, super.onAttach(context)
        // has already run onAttach(Activity), so this block finds the flag set.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            TermsContainerFragmentComponent component = (TermsContainerFragmentComponent) generatedComponent();
            TermsContainerFragment fragment = (TermsContainerFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: first attached to activity A, the wrapper wraps A; when attached again to B,
        // findActivity returns A, so checkState throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");


        initComponentContext();
        if (!injected) {
            injected = true;
            TermsContainerFragmentComponent component = (TermsContainerFragmentComponent) generatedComponent();
            TermsContainerFragment fragment = (TermsContainerFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Null after detach unless FragmentGetContextFix reports that behaviour disabled.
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
        // Views inflated through this inflater see the component-backed wrapper rather than the
        // plain host context.
        return cloneInContext.cloneInContext(
                FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initComponentContext() {
        // Runs once; later calls keep the first wrapper even if the host changes.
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
