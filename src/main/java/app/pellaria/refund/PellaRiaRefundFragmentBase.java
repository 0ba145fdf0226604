/*
 * Hilt-style base for the main refund fragment. It keeps a single context wrapper and a lazily
 * built component manager, and it runs the injection step once on the first attach. Attaching
 * calls ensureContext and then generatedComponent. After that, getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory hand out versions tied to that component.
 */
package app.pellaria.refund;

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

import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment;

import app.ui.base.AnalyticsHelper;
import components.GeneratedComponentOwner;
import androidx.viewbinding.ViewBinding;

public abstract class PellaRiaRefundFragmentBase<V extends ViewBinding>
        extends AnalyticsHelper<V> implements GeneratedComponentOwner {

    /**
     * Created by ensureContext from the base context, then reused by getContext and as the
     * activity source for the reattach check.
     */
    public ContextWrapper hiltContext;
    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is made. It keeps getContext
     * returning the wrapper after the base context turns null.
     */
    public boolean hasParentContext;
    /**
     * volatile, together with componentLock, lets generatedComponent publish the manager once
     * without locking on later reads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the cast, so if the cast throws, later attaches do not try the injection step
     * again.
     */
    public boolean injected = false;

    public final void ensureContext() {
        // Only the first call builds the wrapper and reads the flag, so later calls are cheap
        // no-ops.
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // Inject once; the cast checks that this is the expected fragment.
            PellaRiaRefundFragmentInjector injector =
                    (PellaRiaRefundFragmentInjector) generatedComponent();
            PellaRiaRefundFragment fragment = (PellaRiaRefundFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the attaching activity. A different activity throws
        // before ensureContext or the injection step runs.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            PellaRiaRefundFragmentInjector injector =
                    (PellaRiaRefundFragmentInjector) generatedComponent();
            PellaRiaRefundFragment fragment = (PellaRiaRefundFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock stops two racing threads from each building a
        // manager.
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
        // With a null base context and hasParentContext false this gives null, as a detached
        // fragment would. Otherwise it returns the wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, not replaced, so DefaultViewModelFactories builds on
        // it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context wrapped around this fragment,
        // so they reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
