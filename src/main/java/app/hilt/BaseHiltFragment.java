/*
 * Connects a fragment to Hilt injection. On attach it wraps the host context in a component
 * context wrapper once, then injects once by asking the lazily built component for a compose
 * navigator and storing it on the fragment, which must be a MilestonesFragment or the cast fails.
 * getContext and the layout inflater both hand out the wrapped context, and the ViewModel factory
 * is routed through Hilt's fragment factory.
 */
package app.hilt;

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

import app.di.FragmentComponent;
import app.payment.methods.LayoutBindingFragment;


import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.MilestonesFragment;

import components.GeneratedComponentOwner;


public abstract class BaseHiltFragment extends LayoutBindingFragment implements GeneratedComponentOwner {
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the assignment, so repeated onAttach calls inject only once.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hiltContext;

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MilestonesFragment) this).composeNavigator = ((FragmentComponent) this.generatedComponent())
                .singletonComponent.composeNavigatorProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper context so views inflated for this fragment get a
        // context tied to its component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity: a wrapper kept from an earlier attach
        // must belong to this same activity.
        Preconditions.checkArgument(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    public final void initializeContextWrapper() {
        // Built once; later attaches reuse the first wrapper, which is why onAttach(Activity)
        // checks the activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this is true, getContext keeps returning the wrapper even after the base
            // context has become null.
            this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created under a lock (double-checked)
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The field is volatile so a thread seeing it non-null outside the lock also
                    // sees a fully built manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and hiltContext false this returns null; otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory);
    }
}
