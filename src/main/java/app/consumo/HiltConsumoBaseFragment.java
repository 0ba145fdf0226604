/*
 * Hilt base fragment that builds a component-aware context and looks up its component once per
 * instance on attach. On attach, initComponentManager wraps the host context a single time, the
 * injected flag guards the one-time lookup, and generatedComponent lazily creates the
 * FragmentComponentManager. getContext and onGetLayoutInflater then hand out the wrapped context
 * instead of the raw host context.
 */
package app.consumo;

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

import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment;

import components.GeneratedComponentOwner;
import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;

public abstract class HiltConsumoBaseFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        // This runs only while no wrapper exists, so repeated attaches reuse the first wrapper;
        // the fix flag is read from the same host context at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ConsumoMarker marker = (ConsumoMarker) generatedComponent();
            ConsumoFragment fragment = (ConsumoFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A fragment with no wrapper yet, or reattached to the same activity, passes; attaching to
        // a different activity after a wrapper exists makes checkArgument throw.
        if (componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity) {
            z = true;
        } else {
            z = false;
        }
        Preconditions.checkArgument(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ConsumoMarker marker = (ConsumoMarker) generatedComponent();
            ConsumoFragment fragment = (ConsumoFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the second check under the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            Object localComponentManager = this.componentManagerLock;
            synchronized (localComponentManager) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context the fragment reports null, unless the fix is disabled, in which
        // case it falls through and returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to Hilt's DefaultViewModelFactories, and its result
        // replaces the default for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper built from itself, so views inflated through it
        // get the fragment's component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
