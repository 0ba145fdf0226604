/*
 * Ties the add-MB WAY method fragment into Hilt's generated component. On attach it wraps the host
 * context once, lazily creates a single FragmentComponentManager and looks up the component as
 * AddMbWayFragmentInjector. After that, getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper and Hilt's factories. The injected flag limits the lookup to
 * one run per instance, and the Activity overload of onAttach checks that the fragment is not
 * attached again to a different activity.
 */
package app.nav.mbway;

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

import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment;

import components.GeneratedComponentOwner;
import paymentmethods.AddMbWayFragmentInjector;
import androidx.viewbinding.ViewBinding;
import app.ui.base.AnalyticsHelper;

public abstract class HiltAddMBWayMethodFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    public ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper; when true, getContext keeps returning the wrapper even
     * after the fragment's own context has gone.
     */
    public boolean disableGetContext;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully created manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads share this flag, so whichever runs first does the component
        // lookup and the other skips it.
        if (!this.injected) {
            this.injected = true;
            AddMbWayFragmentInjector component = (AddMbWayFragmentInjector) generatedComponent();
            // The cast requires the concrete fragment to be AddMBWayMethodFragment or a subclass
            // of it; any other subclass throws ClassCastException here.
            AddMBWayMethodFragment addMBWayMethodFragment = (AddMBWayMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The check passes on the first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one being attached; otherwise checkState fails with the message below.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            AddMbWayFragmentInjector component = (AddMbWayFragmentInjector) generatedComponent();
            AddMBWayMethodFragment addMBWayMethodFragment = (AddMBWayMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so at most one FragmentComponentManager is created
        // even when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless disableGetContext was set at the first wrap, in
        // which case the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper built around it, so the views it inflates get this
        // fragment's Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Runs only while contextWrapper is null, so both fields are fixed from the context present at
     * the first attach, and later calls return at once.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
