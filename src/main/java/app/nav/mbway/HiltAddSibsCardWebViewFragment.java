/*
 * Connects the SIBS card web view fragment to Hilt's generated component. Both attach callbacks
 * wrap the host context once through ensureContextWrapper. On the first pass only, they fetch the
 * component as AddSibsCardFragmentInjector through the lazily built FragmentComponentManager.
 * getContext returns the wrapped context and the cloned layout inflater uses a wrapper of its own;
 * the default ViewModel factory is Hilt's fragment factory around the inherited one. The Activity
 * overload also rejects an attach to an activity other than the one the wrapper was made for.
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

import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment;

import components.GeneratedComponentOwner;
import paymentmethods.AddSibsCardFragmentInjector;
import androidx.viewbinding.ViewBinding;
import app.ui.base.AnalyticsHelper;

public abstract class HiltAddSibsCardWebViewFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Created once in ensureContextWrapper and never replaced, which lets onAttach(Activity)
     * detect an attach to a second activity.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component is fetched, so a repeated or second attach callback never fetches
     * it again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            AddSibsCardFragmentInjector component = (AddSibsCardFragmentInjector) generatedComponent();
            // Throws ClassCastException unless the concrete fragment is AddSibsCardWebViewFragment
            // or a subclass of it.
            AddSibsCardWebViewFragment addSibsCardWebViewFragment = (AddSibsCardWebViewFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // The negated condition leaves z true when no wrapper exists yet or when the wrapper
        // resolves to this activity.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            AddSibsCardFragmentInjector component = (AddSibsCardFragmentInjector) generatedComponent();
            AddSibsCardWebViewFragment addSibsCardWebViewFragment = (AddSibsCardWebViewFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so racing callers build at most one
        // manager.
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
        // With disableGetContext false, a fragment whose own context is gone reports null;
        // otherwise the stored wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is fetched first and passed in, and Hilt's fragment
        // factory wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * The null check means disableGetContext is read only once, from the context present at the
     * first call.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
