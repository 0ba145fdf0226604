/*
 * Wires a fragment into Dagger Hilt: it lazily builds one component manager, wraps the attach
 * context and layout inflater with that manager, and injects a dependency at most once. Both
 * onAttach overloads run ensureContext before inject, so the context wrapper exists before
 * injection asks for the component. The injection step casts this to SubscriptionsFragment, so
 * attaching any other subclass throws ClassCastException.
 */
package app.subscriptions.navigation;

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

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.SubscriptionsFragment;

import app.payment.methods.LayoutBindingFragment;
import components.GeneratedComponentOwner;

public abstract class InjectableFragment extends LayoutBindingFragment implements GeneratedComponentOwner {

    public ContextWrapper fragmentContext;
    public boolean contextAvailable;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards first creation of componentManager; the volatile field plus a second null check
     * inside the lock keep concurrent callers from building two managers.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inv = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so views it inflates get this fragment's
        // component wrapper rather than the plain context.
        return inv.cloneInContext(FragmentComponentManager.createContextWrapper(inv, this));
    }

    @Override
    public final Context getContext() {
        // When detached, super.getContext() is null, and unless contextAvailable was set the
        // fragment reports no context instead of wrapping null.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated onAttach skips the lookup.
            injected = true;
            // Pulls the fragment's dependency from the generated component's provider.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ((SubscriptionsFragment) this).composeNavigator =
                    ((app.di.FragmentComponent) component).singletonComponent.composeNavigatorProvider.get();
        }
    }

    public final void ensureContext() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs only on the first call; later calls keep the first wrapper even if the base
            // context has changed.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity while a wrapper built from the first one
        // is still held.
        Preconditions.checkArgument(
                fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        inject();
    }
}
