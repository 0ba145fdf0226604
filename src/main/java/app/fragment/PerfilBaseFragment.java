/*
 * Gives a profile fragment Hilt injection. Its context and layout inflater are wrapped so they
 * resolve the fragment's component, and the component manager is built lazily on first use. On
 * attach a single injection step copies the preferences repository from the singleton component
 * into PerfilNFragment.sharedPreferencesHandler. Both onAttach overloads run initContextWrapper
 * and then inject.
 */
package app.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.ui.base.AnalyticsHelper;
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment;
import writer.AppPreferences;

public abstract class PerfilBaseFragment<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper contextWrapper;
    public boolean retainContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so a repeated onAttach does not redo the assignment.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        android.content.ContextWrapper componentContextWrapper = this.contextWrapper;
        // A wrapper made on an earlier attach must belong to this same activity; if it does not,
        // the fragment outlived its first host and checkState fails with the message below.
        if (componentContextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameContext = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, so null is returned unless retainContext was
        // set from the fix flag, in which case the earlier wrapper is still handed out.
        if (super.getContext() == null && !this.retainContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            PerfilComponent perfilComponent = (PerfilComponent) generatedComponent();
            // This cast means any subclass that reaches inject must be a PerfilNFragment, or a
            // ClassCastException is thrown.
            PerfilNFragment perfilNFragment = (PerfilNFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) perfilComponent;
            perfilNFragment.sharedPreferencesHandler = (AppPreferences) fragmentComponent.singletonComponent.preferencesRepository.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a component-aware wrapper lets views inflated here resolve the
        // fragment's component through their context.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Runs once; the wrapper and the retainContext flag both come from the context seen at
        // first attach and are kept afterwards.
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.retainContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
