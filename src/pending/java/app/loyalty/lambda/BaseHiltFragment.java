package app.loyalty.lambda;

import androidx.viewbinding.ViewBinding;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment;

import app.ui.base.AnalyticsHelper;

/**
 * Fragment base that wraps its context and supplies a lazily built component, injecting once per
 * instance.
 */
public abstract class BaseHiltFragment<V extends ViewBinding> extends AnalyticsHelper<V> implements Bd.b_2 {
    public zd.k_2 componentContext;
    public boolean hasParentContext;
    public volatile zd.j_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltFragment() {
        componentLock = new Object();
        injected = false;
    }

    // Creates the wrapped context on first use.
    public final void injectIfNeeded() {
        // Wraps only once; later calls keep the first wrapper and its parent-context flag.
        if (componentContext == null) {
            componentContext = new zd.k_2(super.getContext(), this);
            hasParentContext = sb.d4_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock ensure only one component
        // manager is created even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new zd.j_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless a parent context was recorded, so callers see no
        // context before attach.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // The flag makes injection happen once even though both onAttach overloads may run.
        if (!injected) {
            injected = true;
            LoyaltyScreenQrComponentAlt component = (LoyaltyScreenQrComponentAlt) generatedComponent();
            TaldeTroAlliancesFragment taldeTroAlliancesFragment = (TaldeTroAlliancesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        zd.k_2 componentContextWrapper = componentContext;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built for.
        jb.e_2.e(componentContextWrapper == null || zd.j_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            LoyaltyScreenQrComponentAlt component = (LoyaltyScreenQrComponentAlt) generatedComponent();
            TaldeTroAlliancesFragment taldeTroAlliancesFragment = (TaldeTroAlliancesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a wrapper so views inflated here see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new zd.k_2(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.ui2.C4_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
