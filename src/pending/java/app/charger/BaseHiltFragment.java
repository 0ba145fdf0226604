package app.charger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentOwner;
import app.ui.base.AnalyticsHelper;
import app.ui.binding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import app.ui2.BundleUtils;
import app.ui2.ContextHelper;
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment;
import navigation2.ComponentContextWrapper;
import navigation2.ComponentManager;

/**
 * Fragment base that wraps its context so that components can be obtained from it.
 */
public abstract class BaseHiltFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {

    public ComponentContextWrapper componentContext;

    public boolean isComponentContext;

    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();

        // The injected flag makes the component lookup happen on the first attach only, even when
        // both onAttach overloads run.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            GalneBexFragment fragment = (GalneBexFragment) this;
        }
    }

    /**
     * A retained fragment reattached to a different activity fails this check rather than keeping
     * a stale wrapped context.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity,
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
        // Double-checked locking, where the volatile field plus the lock make sure only one
        // manager is ever created even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned before attach, so callers see the same thing as with an ordinary
        // fragment.
        if (super.getContext() == null && !isComponentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return BundleUtils.createPresenter(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they can reach the same components.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is created once; later calls keep the first context.
        if (componentContext == null) {
            componentContext =
                    new ComponentContextWrapper(super.getContext(), this);
            isComponentContext =
                    ContextHelper.isTrustedContext(super.getContext());
        }
    }
}
