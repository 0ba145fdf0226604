/*
 * Inflates the finalized refund layout and resolves its amount, method and card texts plus two
 * Compose hosts once, so the screen fills them without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * Binding of cashier_payment_refund_finalized (PellaRiaRefundFinalizedFragment): the returned
 * amount, the balance given back, the payment method and card, and the invoice buttons (Compose).
 */
public final class CashierPaymentRefundFinalizedBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvRefundValueAmount;
    public final TextView tvAmount;
    public final TextView tvFinalizedText;
    public final TextView tvPaymentMethodName;
    public final TextView tvTarjetaPan;
    /**
     * composeView3 and composeView4 are separate ComposeView hosts. Each stays empty until its own
     * setContent call supplies a composable.
     */
    public final ComposeView composeView3;
    public final ComposeView composeView4;

    /**
     * The lookups run in field order with requireViewById, so construction throws at the first id
     * the layout lacks and never leaves a field null.
     */
    private CashierPaymentRefundFinalizedBinding(View root) {
        rootView = root;
        tvRefundValueAmount = root.requireViewById(R.id.tvRefundValueAmount);
        tvAmount = root.requireViewById(R.id.tvAmount);
        tvFinalizedText = root.requireViewById(R.id.tvFinalizedText);
        tvPaymentMethodName = root.requireViewById(R.id.tvPaymentMethodName);
        tvTarjetaPan = root.requireViewById(R.id.tvTarjetaPan);
        composeView3 = root.requireViewById(R.id.composeView3);
        composeView4 = root.requireViewById(R.id.composeView4);
    }

    public static CashierPaymentRefundFinalizedBinding inflate(LayoutInflater inflater) {
        return new CashierPaymentRefundFinalizedBinding(inflater.inflate(R.layout.cashier_payment_refund_finalized, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
