/*
 * Abstract base fragment that wires Hilt into the view-binding fragment hierarchy. It lazily
 * builds one FragmentComponentManager and wraps the host context so the component can be reached
 * through it. On the first attach it runs a one-time injection step. getContext, the layout
 * inflater and the default view-model factory all go through the wrapped context or Hilt's
 * factories.
 */
package app.ui.screens;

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

import com.welnevo.xmartplace.ui.screen.terminosycondiciones.DeferredTermsFragment;

import components.GeneratedComponentOwner;
import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Volatile, so a manager created under the lock in generatedComponent is seen fully built by
     * threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Guards the injection step so that repeated attaches run it only once.
     */
    public boolean injected;
    public ContextWrapper componentContext;

    public HiltBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A re-attach must target the activity behind the existing wrapper; a different activity
        // fails this check instead of reusing a stale wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Injection runs only on the first attach.
        if (!this.injected) {
            this.injected = true;
            // The generated component must be a TermsNavDirections and this fragment a
            // DeferredTermsFragment; otherwise the first attach throws ClassCastException.
            final TermsNavDirections injector = (TermsNavDirections) this.generatedComponent();
            final DeferredTermsFragment fragment = (DeferredTermsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Injection runs only on the first attach.
        if (!this.injected) {
            this.injected = true;
            final TermsNavDirections injector = (TermsNavDirections) this.generatedComponent();
            final DeferredTermsFragment fragment = (DeferredTermsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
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
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a context built from it by FragmentComponentManager, so views
        // inflated for this fragment see the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            // Built once and cached, so later calls keep the first wrapper; this is why
            // onAttach(Activity) checks that the activity matches.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
