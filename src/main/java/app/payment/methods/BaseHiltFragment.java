/*
 * Hilt base for a fragment whose view binding type is V: it wraps the fragment's context in a Hilt
 * context wrapper, lazily builds the fragment's component manager, and routes default view-model
 * creation through Hilt's factory. On attach it first makes sure the wrapper exists, then runs
 * inject once. getContext and onGetLayoutInflater hand out the wrapped context, so views and
 * lookups see the component.
 */
package app.payment.methods;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.components.FragmentComponent;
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

public abstract class BaseHiltFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentManager<Object> {

    /**
     * Created once by ensureComponentContext and reused for the life of the fragment; the
     * re-attach check compares its activity with the new one.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * volatile so that the unlocked first read in generatedComponent sees a fully built manager
     * made by another thread.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Records whether the get-context fix flag is disabled; getContext uses it to decide whether
     * to return the wrapper when the fragment has no context.
     */
    public boolean contextAttached;
    /**
     * Guards inject so that attaching through both onAttach overloads runs it only once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContextWrapper;
        // A fragment re-attached to a different activity would keep a wrapper tied to the old one,
        // so this throws IllegalStateException instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            // Double-checked: only a caller that sees null takes the lock, and the second null
            // test stops two threads from both creating a manager.
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach super.getContext is null, and null is returned unless contextAttached is
        // set; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            // The cast throws ClassCastException unless the running subclass is
            // PaymentMethodsFragment2.
            PaymentMethodsFragment2 fragment = (PaymentMethodsFragment2) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper as its context lets inflated views resolve the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContextWrapper == null) {
            // Read only on the first call; later calls keep the first wrapper even if the host
            // context changes.
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
