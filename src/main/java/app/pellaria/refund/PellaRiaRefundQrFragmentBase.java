/*
 * Hilt-style base for the refund QR fragment, built on QrPaymentFragment. Both onAttach overloads
 * wrap the fragment's context through ensureContext and then call inject, whose body runs only
 * once. generatedComponent is not declared here, so inject uses the version inherited from the
 * superclass chain. getContext and onGetLayoutInflater hand out the wrapped context.
 */
package app.pellaria.refund;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundQrFragment;

import loyalty.qr.cashier.QrPaymentFragment;

public abstract class PellaRiaRefundQrFragmentBase
        extends QrPaymentFragment {

    public ContextWrapper hiltContext;
    public boolean hasParentContext;
    /**
     * Set before the cast in inject, so a failing cast still leaves the flag true and later
     * attaches skip the injection step.
     */
    public boolean injected = false;

    public final void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // A second attach must come from the activity behind the existing wrapper, or it throws
        // before inject runs.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // Returns null only with no base context and hasParentContext false. Otherwise it returns
        // the wrapper, building it if needed.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Inject once; the cast checks that this is the expected fragment.
            PellaRiaRefundQrFragmentInjector injector =
                    (PellaRiaRefundQrFragmentInjector) generatedComponent();
            PellaRiaRefundQrFragment fragment = (PellaRiaRefundQrFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment instead of the plain inflater
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
