/*
 * Backs a fragment with a Hilt fragment component: a FragmentComponentManager is created lazily
 * and supplies the generated component, and the fragment's context and layout inflater are swapped
 * for a wrapper built once from the host context. On attach, super.onAttach sets the host,
 * initComponentContext caches the wrapper, and inject runs its one-time type check. View models
 * come from Hilt's fragment factory layered over the default one.
 */
package app.navigation;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.AnalyticsHelper;
import com.welnevo.xmartplace.new_architecture.features.register.presentation.ConsentNewFragment;

public abstract class BaseConsentFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentManager<Object> {

    /**
     * Built once and never cleared, so it stays tied to the first host activity.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the cached wrapper after the fragment loses its host
     * context.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /** Exposes the manager that holds the fragment's component. */
    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once it is set, and
     * the second check under the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // Passes on the first attach, while componentContext is still null. Example: the wrapper
        // is cached around activity A; on a later attach to B, findActivity yields A and
        // checkState throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // With an activity host, androidx's onAttach(Context) also dispatches to
        // onAttach(Activity), so these calls may repeat; both are guarded.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // The inflater is re-cloned around a ContextWrapper wrapper so views inflated by this fragment see
        // the wrapped context.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Set before the casts, so the check runs once per instance; a ClassCastException here
        // means the component or the subclass is not the expected type.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            ConsentFragmentComponent component = (ConsentFragmentComponent) this.generatedComponent();
            ConsentNewFragment fragment = (ConsentNewFragment) this;
            component.getClass();
        }
    }
}
