/*
 * Base fragment that wires in Hilt injection. On attach it wraps the context in a Hilt context
 * wrapper and injects once through a lazily built FragmentComponentManager. getContext and the
 * layout inflater both hand out the wrapped context, and the default ViewModel factory is routed
 * through Hilt. initContext must run before the wrapper is used, and both onAttach overloads and
 * getContext call it first.
 */
package app.terms;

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

import app.ui.base.AnalyticsHelper;

import com.welnevo.xmartplace.ui.screen.seguridad.SeguridadFragment;

import components.GeneratedComponentOwner;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {

    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * super.getContext() becomes null.
     */
    public boolean injected;
    /**
     * Limits the component lookup to once, shared by both onAttach overloads.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!(this.injectedFlag)) {
            this.injectedFlag = true;
            // The casts expect this to be a SeguridadFragment whose component is a
            // SeguridadFragmentEntryPoint; anything else throws ClassCastException.
            SeguridadFragmentEntryPoint seguridadFragmentEntryPoint = (SeguridadFragmentEntryPoint) generatedComponent();
            SeguridadFragment seguridadFragment = (SeguridadFragment) this;
            seguridadFragmentEntryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A later attach must be to the same activity the wrapper was built for; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!(this.injectedFlag)) {
            this.injectedFlag = true;
            SeguridadFragmentEntryPoint seguridadFragmentEntryPoint = (SeguridadFragmentEntryPoint) generatedComponent();
            SeguridadFragment seguridadFragment = (SeguridadFragment) this;
            seguridadFragmentEntryPoint.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the manager only once, even when
        // several threads call at the same time.
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and the flag is false; otherwise it returns the
        // wrapper, building it if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            initContext();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a Hilt wrapper lets views inflated by this fragment reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper is built once; later calls keep the first one, and onAttach(Activity) checks
        // new attaches against it.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
