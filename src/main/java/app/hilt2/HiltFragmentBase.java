/*
 * Connects a view-binding fragment to its Hilt fragment component. On first attach, injectContext
 * wraps the host context, generatedComponent creates the component manager under a lock, and the
 * component is fetched once. The wrapped context then backs getContext, and the layout inflater
 * and the ViewModel factory are replaced with versions tied to the component.
 */
package app.hilt2;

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

import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrFragment;

import components.GeneratedComponentOwner;

import androidx.viewbinding.ViewBinding;
import collaboratorpromo.CollaboratorPromoFragmentInjector;


import app.ui.base.AnalyticsHelper;



public abstract class HiltFragmentBase <U extends ViewBinding> extends AnalyticsHelper<U> implements GeneratedComponentOwner {

    /**
     * Created on the first injectContext call and never replaced afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from Hilt's getContext-fix flag; when true, getContext still returns the wrapper once
     * the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Volatile, because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so the component is fetched only once, even if both onAttach
     * overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injected) {
            injected = true;
            CollaboratorPromoFragmentInjector alignmentImpl = (CollaboratorPromoFragmentInjector) generatedComponent();
            CollaboratorPromoDetailQrFragment collaboratorPromoDetailQrFragment = (CollaboratorPromoDetailQrFragment) this;
            // null check on the generated component
            alignmentImpl.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Passes on the first attach, when there is no wrapper yet; later it throws
        // IllegalStateException if the wrapper's activity differs from the new one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!injected) {
            injected = true;
            CollaboratorPromoFragmentInjector alignmentImpl = (CollaboratorPromoFragmentInjector) generatedComponent();
            CollaboratorPromoDetailQrFragment collaboratorPromoDetailQrFragment = (CollaboratorPromoDetailQrFragment) this;
            // null check on the generated component
            alignmentImpl.getClass();
        }
    }

    @Override // generated.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked creation: only the first callers take the lock, and the inner check keeps
        // a second manager from being built.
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
        // Returns null only when the fragment has no base context and the fix flag did not ask for
        // the wrapper to be kept.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the default one, so injected ViewModels are built from
        // this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context carries the component, so views inflated by it can reach
        // it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContext() {
        // Runs its body only once; later calls leave the first wrapper and flag untouched.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
