/*
 * Gives a fragment a Hilt component and a context wrapper tied to it, creating each one lazily the
 * first time it is needed. Attaching builds the wrapper through initializeContext and runs the
 * one-time injection block guarded by injected. After that, getContext, onGetLayoutInflater and
 * the view-model factory all hand out objects bound to the same component. generatedComponent
 * creates that component once, under componentLock.
 */
package app.dialog2;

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

import app.ui.base.AnalyticsBaseFragment;
import components.GeneratedComponentOwner;

public abstract class BaseDialogFragment extends AnalyticsBaseFragment implements GeneratedComponentOwner {
    /**
     * Created once by initializeContext and then reused; it stays null until the first attach or
     * getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper. getContext returns null only when this is false and the
     * fragment has no base context.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the unsynchronized first check in generatedComponent sees a manager fully
     * built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The injected flag makes this block run at most once per instance, even though both
        // onAttach overloads reach it.
        if (!this.injected) {
            this.injected = true;
            app.di.FragmentComponent composedModifierElement = (app.di.FragmentComponent) generatedComponent();
            CookiesDialogFragment fragmentInjector = (CookiesDialogFragment) this;
            composedModifierElement.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach must target the activity the existing wrapper was built over; a different
        // activity fails the check with IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            app.di.FragmentComponent composedModifierElement = (app.di.FragmentComponent) generatedComponent();
            CookiesDialogFragment fragmentInjector = (CookiesDialogFragment) this;
            composedModifierElement.getClass();
        }
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists yet, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a component-bound wrapper, so views it inflates see that
        // context rather than the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
