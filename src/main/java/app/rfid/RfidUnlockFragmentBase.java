/*
 * Hilt base for the RFID unlock screen, built on AnalyticsHelper with a view binding type V. It
 * owns a lazily created FragmentComponentManager and a component context wrapper, and getContext,
 * the layout inflater and the default ViewModel factory all route through them. Injection runs in
 * whichever onAttach overload reaches it first, and the injected flag stops the other from
 * repeating it.
 */
package app.rfid;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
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

import app.nav.mbway.RfidUnlockComponent;
import app.ui.base.AnalyticsHelper;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment;

public abstract class RfidUnlockFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext = null;

    /**
     * Captured from FragmentGetContextFix when the wrapper is created; if true, getContext keeps
     * returning the wrapper after the superclass context becomes null.
     */
    public boolean componentContextReady;

    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor used only by generatedComponent while creating componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so the second null check under the lock
        // stops two threads from each creating a FragmentComponentManager.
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
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through Hilt's DefaultViewModelFactories, so ViewModels
        // requested from this fragment can come from the Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a ContextWrapper wrapper, so views inflated by this fragment see the
        // wrapped context rather than the raw host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // Requires the component to be an RfidUnlockComponent and this fragment an
            // RfidUnlockFragment; otherwise the cast throws ClassCastException.
            RfidUnlockComponent rfidUnlockComponent = ((RfidUnlockComponent) generatedComponent());
            RfidUnlockFragment rfidUnlockFragment = ((RfidUnlockFragment) this);
            rfidUnlockComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when the fragment is reattached to a different activity
        // than the one its wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            RfidUnlockComponent rfidUnlockComponent = ((RfidUnlockComponent) generatedComponent());
            RfidUnlockFragment rfidUnlockFragment = ((RfidUnlockFragment) this);
            rfidUnlockComponent.getClass();
        }
    }

    public final void ensureContext() {
        // The body runs once: later calls see a non-null componentContext and leave both the
        // wrapper and componentContextReady as they were.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
