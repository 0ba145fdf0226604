/*
 * Base fragment that wires a view-binding analytics fragment into Hilt. On attach it builds a
 * context wrapper tied to the fragment component and fetches the lazily created component once. It
 * then serves that wrapper from getContext and from a cloned layout inflater, so lookups made
 * through the fragment's context reach the component. Both onAttach overloads share the injected
 * flag, so whichever runs first does the one-time component fetch.
 */
package app.nav.mbway;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.ui.screen.mediospago.VerifyMBWayFragment;

import app.ui.base.AnalyticsHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltMbWayFragment<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper and reused for the fragment's lifetime;
     * onAttach(Activity) compares its activity with the new one.
     */
    public android.content.ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Marked volatile so that the unlocked null check in generatedComponent sees a manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by componentLock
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The casts need the component to be an RfidUnlockComponent and this object to be a
            // VerifyMBWayFragment; otherwise ClassCastException is thrown.
            RfidUnlockComponent generatedComponent = ((RfidUnlockComponent) generatedComponent());
            VerifyMBWayFragment verifyMBWayFragment = (VerifyMBWayFragment) this;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read together with the wrapper, so getContext's detached-state behaviour
            // is fixed from the first attach.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, report no context unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt context wrapper rather than the plain
        // host context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextHelper = this.contextWrapper;
        boolean isSameActivity = contextHelper == null || FragmentComponentManager.findActivity(contextHelper) == activity;
        // Throws IllegalStateException when the fragment is reattached to an activity other than
        // the one its wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RfidUnlockComponent generatedComponent = ((RfidUnlockComponent) generatedComponent());
            VerifyMBWayFragment verifyMBWayFragment = (VerifyMBWayFragment) this;
        }
    }
}
