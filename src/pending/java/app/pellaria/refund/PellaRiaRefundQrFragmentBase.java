package app.pellaria.refund;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundQrFragment;

import checks.Preconditions;
import loyalty.qr.cashier.QrPaymentFragment;
import navigation2.ComponentContextWrapper;
import navigation2.ComponentManager;
import app.ui2.ContextHelper;

/**
 * Hilt base for the refund QR fragment. Injection is routed through the inject() override, and
 * generatedComponent comes from QrPaymentFragment.
 */
public abstract class PellaRiaRefundQrFragmentBase
        extends QrPaymentFragment {

    public ComponentContextWrapper hiltContext;
    public boolean hasParentContext;
    public boolean injected = false;

    public final void ensureContext() {
        if (hiltContext == null) {
            hiltContext = new ComponentContextWrapper(super.getContext(), this);
            hasParentContext = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads call inject(); the injected flag makes the second call a no-op.
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects onAttach with a different activity once a wrapper exists.
        Preconditions.checkState(hiltContext == null || ComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Context getContext() {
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
            // This call only null-checks the injector; nothing is injected through it.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}
