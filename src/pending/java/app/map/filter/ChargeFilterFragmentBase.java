package app.map.filter;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.new_architecture.features.map.presentation.ChargeFilterFragment;

import app.ui.base.AnalyticsHelper;

import app.ui2.C4_2;
import app.ui2.d4_2;

import zd.j_2;
import zd.k_2;

public abstract class ChargeFilterFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements Bd.b_2 {
    public k_2 contextWrapper;
    public boolean needsInjection;
    public volatile j_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Injection runs at most once per instance, whichever onAttach overload runs first.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types
            ChargeFilterFragmentInjector injector = (ChargeFilterFragmentInjector) generatedComponent();
            ChargeFilterFragment fragment = (ChargeFilterFragment) this;
            // The casts fail fast if the component or the fragment has the wrong type. getClass
            // only adds a null check.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 contextWrapper = this.contextWrapper;
        // Fails when reattached to a different activity; a wrapper built for the old one would
        // otherwise leak.
        jb.e_2.e(contextWrapper == null || j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types
            ChargeFilterFragmentInjector injector = (ChargeFilterFragmentInjector) generatedComponent();
            ChargeFilterFragment fragment = (ChargeFilterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so exactly one holder is built even under
        // concurrent calls.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new j_2(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null rather than creating a wrapper around a null
        // context.
        if (super.getContext() == null && !needsInjection) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return C4_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the wrapping context, so they resolve against this fragment.
        return result.cloneInContext(new k_2(result, this));
    }

    /**
     * Builds the wrapper once; needsInjection is computed from the same base context.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new k_2(super.getContext(), this);
            needsInjection = d4_2.a(super.getContext());
        }
    }
}
