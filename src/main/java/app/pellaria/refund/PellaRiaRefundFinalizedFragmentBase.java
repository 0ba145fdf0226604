/*
 * Hilt-style base for the refund-finalized fragment. It wraps the fragment's context, builds the
 * fragment's component lazily and marks injection as done on the first attach. onAttach first
 * calls ensureContext, which sets up hiltContext once. It then calls generatedComponent, which
 * creates the FragmentComponentManager once under componentLock. getContext, onGetLayoutInflater
 * and the view-model factory then hand out wrapped or Hilt-aware versions, so lookups made through
 * them reach the component.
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

import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFinalizedFragment;

import app.ui.base.AnalyticsHelper;
import components.GeneratedComponentOwner;
import androidx.viewbinding.ViewBinding;

public abstract class PellaRiaRefundFinalizedFragmentBase<V extends ViewBinding>
        extends AnalyticsHelper<V> implements GeneratedComponentOwner {

    public ContextWrapper hiltContext;
    /**
     * Taken from the FragmentGetContextFix flag. getContext uses it to decide whether to keep
     * returning the wrapper once the base context is gone.
     */
    public boolean hasParentContext;
    /**
     * Declared volatile so the unlocked first read in generatedComponent sees a fully built
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards both onAttach overloads so the injection step runs at most once per instance, even if
     * both overloads fire for one attach.
     */
    public boolean injected = false;

    public final void ensureContext() {
        // The wrapper is made only once, so it stays tied to the first base context seen.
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
            PellaRiaRefundFinalizedFragmentInjector injector =
                    (PellaRiaRefundFinalizedFragmentInjector) generatedComponent();
            PellaRiaRefundFinalizedFragment fragment = (PellaRiaRefundFinalizedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one now attaching. A reattach to a
        // different activity throws here, after super.onAttach but before ensureContext or the
        // injection step.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            PellaRiaRefundFinalizedFragmentInjector injector =
                    (PellaRiaRefundFinalizedFragmentInjector) generatedComponent();
            PellaRiaRefundFinalizedFragment fragment = (PellaRiaRefundFinalizedFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock on the common path, and the inner
        // test stops two threads from each creating a manager.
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
        // Returns null only when there is no base context and hasParentContext is false. Otherwise
        // it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models requested through it can be supplied through
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper context means views inflated for this fragment see
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
