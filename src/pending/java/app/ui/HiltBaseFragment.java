/*
 * Hooks a view-binding fragment into Hilt. It lazily creates one FragmentComponentManager under a
 * lock and wraps the fragment's context and layout inflater so lookups see the component. It also
 * wraps the default ViewModel factory. inject() must run before the wrapped context is needed, so
 * both onAttach overloads and getContext call it, and the injected flag limits the component step
 * to the first attach.
 */
package app.ui;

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

import com.welnevo.xmartplace.new_architecture.features.support.presentation.SupportSendFragment;




public abstract class HiltBaseFragment<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * The field is volatile so the double-checked read in generatedComponent sees a fully built
     * manager without taking the lock.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // In androidx Fragment, onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the overload below normally runs first and sets injected, and the steps
        // after this call then do nothing.
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            // the injector has no members left; the casts still check the component and fragment types
            ConsentFragmentComponent fragmentComponent = (ConsentFragmentComponent) generatedComponent();
            SupportSendFragment fragment = (SupportSendFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Throws IllegalStateException if the fragment was attached earlier to a different
        // activity, since componentContext keeps the wrapper from that first attach.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            ConsentFragmentComponent fragmentComponent = (ConsentFragmentComponent) generatedComponent();
            SupportSendFragment fragment = (SupportSendFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt-wrapped context so that views this fragment inflates can
        // reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, since contextInjected is still false. After detach it
        // returns the wrapper only if the flag stored by inject() was true.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentContext == null) {
            // Uses super.getContext() because this class's getContext() calls inject(), so calling
            // it here would recurse without end.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
