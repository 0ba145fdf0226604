/*
 * Connects the voucher list fragment to Hilt in the same way as the details base: a lazily built
 * fragment component, a wrapped context from initContext, and a Hilt-aware view model factory and
 * layout inflater. Unlike the details base, the attach step only casts the component and the
 * fragment and assigns no field. Both onAttach overloads call initContext before anything reads
 * componentContext. The injected flag keeps the attach step to a single run per instance.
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

import com.welnevo.xmartplace.ui.screen.voucher.VoucherListFragment;

import app.ui.base.AnalyticsHelper;
import components.GeneratedComponentOwner;
import androidx.viewbinding.ViewBinding;

public abstract class VoucherListFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Set by initContext from Hilt's flag for a disabled getContext fix; getContext uses it to
     * decide whether a missing host context yields null.
     */
    public boolean injectionEnabled;
    public boolean injected;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public VoucherListFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before the casts, so a second onAttach on the same instance skips them.
        if (!this.injected) {
            this.injected = true;
            // These casts throw ClassCastException if the component or this instance has another
            // runtime type.
            VoucherListFragmentComponent generatedComponent = (VoucherListFragmentComponent) this.generatedComponent();
            VoucherListFragment fragment = (VoucherListFragment) this;
        }
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Re-attaching to a different activity than the one the cached wrapper belongs to fails
        // here with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            VoucherListFragmentComponent generatedComponent = (VoucherListFragmentComponent) this.generatedComponent();
            VoucherListFragment fragment = (VoucherListFragment) this;
        }
    }

    /**
     * Double-checked locking on the volatile field creates the FragmentComponentManager at most once, even
     * with concurrent callers.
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
        // With no host context and the flag false, the fragment reports itself detached by
        // returning null.
        if (super.getContext() == null && !this.injectionEnabled) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper carrying this fragment's component, so views
        // inflated for this fragment see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Runs its body only once; later calls keep the first wrapper even if the host context
        // changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.injectionEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
