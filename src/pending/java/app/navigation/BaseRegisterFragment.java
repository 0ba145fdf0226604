package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import Bd.b_2;
import androidx.viewbinding.ViewBinding;
import app.ui.base.AnalyticsHelper;
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment;
import jb.e_2;
import app.ui2.C4_2;
import app.ui2.d4_2;
import zd.j_2;
import zd.k_2;

/**
 * Register-fragment counterpart of the consent base, with the inject step written inline in each
 * onAttach.
 */
public abstract class BaseRegisterFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements b_2 {
    public k_2 componentContext;
    public boolean disableGetContextFix;
    public volatile j_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The injected flag makes this block run once even when both onAttach overloads fire.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            RegisterFragmentComponent component = (RegisterFragmentComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);

        // Fails if the fragment is attached again to an activity other than the one its existing
        // context wraps.
        e_2.e(
                componentContext == null || j_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentContext();
        if (!injected) {
            injected = true;
            RegisterFragmentComponent component = (RegisterFragmentComponent) generatedComponent();
            RegisterFragment fragment = (RegisterFragment) this;
            component.getClass();
        }
    }

    /** Returns the generated component object managed by this class. */
    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock ensure exactly one j_2 is created, and other threads
        // see it fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new j_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless disableGetContextFix was set when the context was
        // first wrapped.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a k_2 wrapper around the parent inflater.
        return cloneInContext.cloneInContext(
                new k_2(cloneInContext, this));
    }

    /**
     * The first attach fixes both the wrapper and the flag; neither changes afterwards.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new k_2(super.getContext(), this);
            disableGetContextFix = d4_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return C4_2.b(this, super.getDefaultViewModelProviderFactory());
    }

}
