/*
 * Ties a view-binding fragment to its Hilt fragment component and fills a consent list when data
 * arrives. The first attach wraps the host context, builds the component manager lazily and
 * fetches the component once. getContext, the layout inflater and the default ViewModel factory
 * each hand out a Hilt-aware version of what the base fragment supplies.
 */
package app.consent.ui;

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

import com.welnevo.xmartplace.ui.screen.gestionconsentimiento.GestionConsentimientoFragment;

import components.GeneratedComponentOwner;

import androidx.viewbinding.ViewBinding;
import app.promo.AlignmentImpl;
import adapters.ConsentAdapter;
import app.ui.binding.RecyclerBinding;


import app.ui.base.AnalyticsHelper;



public abstract class ConsentFragmentBase <U extends ViewBinding> extends AnalyticsHelper<U> implements GeneratedComponentOwner {

    /**
     * Hilt context wrapper, built once by injectContext and then returned by every getContext
     * call.
     */
    public ContextWrapper componentContext;
    /**
     * True when Hilt's getContext fix is disabled, so getContext keeps returning the wrapper even
     * after the base fragment has lost its context.
     */
    public boolean contextInjected;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Lets the injection block run only once per instance, whichever onAttach overload comes
     * first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injected) {
            injected = true;
            AlignmentImpl alignmentImpl = (AlignmentImpl) generatedComponent();
            GestionConsentimientoFragment gestionConsentimientoFragment = (GestionConsentimientoFragment) this;
            // null check on the generated component
            alignmentImpl.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Reattaching to a different activity fails here with an IllegalStateException; the first
        // attach passes because no wrapper exists yet.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!injected) {
            injected = true;
            AlignmentImpl alignmentImpl = (AlignmentImpl) generatedComponent();
            GestionConsentimientoFragment gestionConsentimientoFragment = (GestionConsentimientoFragment) this;
            // null check on the generated component
            alignmentImpl.getClass();
        }
    }

    @Override // generated.GeneratedComponentOwner
    public final Object generatedComponent() {
        // The unlocked read skips the lock once a manager exists; the second read under the lock
        // stops two threads from each creating one.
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
    public final Context getContext() {
        // Example: after detach the base context is null, so this returns null when
        // contextInjected is false, and the old wrapper when it is true.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapper that carries this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContext() {
        // Later calls do nothing, so the wrapper and the flag keep the values set on first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * A value the screen waited for has come: the loader goes, and kind 2 (the consents loaded)
     * fills the screen's list with them.
     */
    public final void success(Object value, int kind) {
        hideLoading();
        // Any other kind only hides the loader; a binding that is not a RecyclerBinding, or an
        // adapter that is not a ConsentAdapter, throws ClassCastException.
        if (kind == 2) {
            ((ConsentAdapter) ((RecyclerBinding) getBinding()).recyclerView.getAdapter()).setData(value);
        }
    }
}
