/*
 * Gives TaldeTroWiZinkFragment its Hilt fragment component. Each attach wraps the host context
 * once, through initContextWrapper, and on the first attach the component is created or fetched.
 * The same wrapper then serves getContext and, cloned, the layout inflater, while view models get
 * a factory from Hilt that wraps the default one. The manager is built lazily under a lock, and
 * the wrapper and flags live as long as the fragment.
 */
package taldetro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.AnalyticsHelper;
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroWiZinkFragment;
import components.GeneratedComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of TaldeTroWiZinkFragment: wraps the context in the fragment component and looks it up once on
 * attach (nothing is injected).
 */
public abstract class LiveDataSource<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the lookup, so that a later onAttach of either overload skips it.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment comes back under a different activity
        // than the one its kept wrapper was made for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // Only creates or fetches the component and drops the result; the cast below fails
            // with ClassCastException unless the subclass is TaldeTroWiZinkFragment.
            generatedComponent();
            TaldeTroWiZinkFragment fragment = (TaldeTroWiZinkFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public Context getContext() {
        // A detached fragment reports no context unless the fix is disabled, in which case the
        // wrapper built earlier comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
