/*
 * Base fragment that connects a view-binding fragment to a Hilt fragment component.
 * generatedComponent builds the component manager lazily, and initializeComponentContext replaces
 * the fragment's context with a wrapper created once. The layout inflater and the default
 * ViewModel factory are routed through Hilt as well. Both onAttach overloads create the wrapper
 * before the component is first fetched.
 */
package app.charger;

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

import app.di.FragmentComponent;
import components.GeneratedComponentOwner;
import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment;

public abstract class BaseHiltFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {

    public ContextWrapper componentContext;

    public boolean isComponentContext;

    /**
     * The field is volatile so that the double-checked locking in generatedComponent hands other
     * threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * The flag is set on the first attach, so the component is fetched only once, even when both
     * onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // This runs after super.onAttach so that super.getContext() is no longer null when the
        // wrapper is built.
        initializeComponentContext();

        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            GalneBexFragment fragment = (GalneBexFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a later attach brings a different activity from the
        // one the existing wrapper was made for.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            GalneBexFragment fragment = (GalneBexFragment) this;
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

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the flag read at the first wrap is
        // false. Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !isComponentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the Hilt wrapper context, so views it inflates see that
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, so
        // they stay tied to the first attached context.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isComponentContext =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
