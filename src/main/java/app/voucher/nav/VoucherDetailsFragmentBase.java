/*
 * Wires the voucher details fragment into Hilt: it builds a component-aware context, creates the
 * fragment component lazily and injects the fragment's analyticsScreen field on first attach.
 * initContext must run before the component is used, so both onAttach overloads call it first.
 * getContext and onGetLayoutInflater hand out the wrapped context instead of the raw one. The
 * injected flag and the componentManager field are shared across these paths, so injection and
 * component creation each happen at most once per instance.
 */
package app.voucher.nav;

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

import com.welnevo.xmartplace.ui.screen.voucher.VoucherDetailsFragment;

import app.di.ComponentHolder;
import app.di.FragmentComponent;
import app.ui.base.AnalyticsHelper;
import components.GeneratedComponentOwner;
import androidx.viewbinding.ViewBinding;

public abstract class VoucherDetailsFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Holds Hilt's result for whether the getContext fix is disabled; when true, getContext keeps
     * returning the wrapped context even after the host context is gone.
     */
    public boolean injectionEnabled;
    public boolean injected;
    /**
     * Created once by initContext and reused, so every caller sees the same wrapper.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public VoucherDetailsFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Guards against injecting twice, since the Context and Activity overloads of onAttach can
        // both run for the same attach.
        if (!this.injected) {
            this.injected = true;
            // The one generated component is cast to both this package's component interface and
            // FragmentComponent, and analyticsScreen is set from its fragmentProvider.
            VoucherDetailsFragmentComponent fragmentComponent = (VoucherDetailsFragmentComponent) this.generatedComponent();
            VoucherDetailsFragment fragment = (VoucherDetailsFragment) this;
            FragmentComponent component = (FragmentComponent) fragmentComponent;
            fragment.analyticsScreen = (ComponentHolder) component.fragmentProvider.get();
        }
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A fragment re-attached to a different activity would keep a wrapper for the old one, so
        // a mismatch fails here with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            VoucherDetailsFragmentComponent fragmentComponent = (VoucherDetailsFragmentComponent) this.generatedComponent();
            VoucherDetailsFragment fragment = (VoucherDetailsFragment) this;
            FragmentComponent component = (FragmentComponent) fragmentComponent;
            fragment.analyticsScreen = (ComponentHolder) component.fragmentProvider.get();
        }
    }

    /**
     * The volatile field plus a second null check inside the lock means concurrent first calls
     * still end with a single FragmentComponentManager.
     */
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final Context getContext() {
        // Returning null here mirrors a detached fragment; otherwise the wrapper is built on
        // demand and returned in place of the host context.
        if (super.getContext() == null && !this.injectionEnabled) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models obtained through this fragment can
        // be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context carrying this fragment's component instead of the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the same host context that was just wrapped, and only on the
            // first call, while componentContext is still null.
            this.injectionEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
