/*
 * Inflates the refund screen's layout and keeps references to its text views and the Compose host
 * for the QR code, each resolved once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;

/**
 * Binding of cashier_payment_refund (PellaRiaRefundFragment): the paid total, the balance it gives
 * back, the payment method and card, and the refund's QR (Compose).
 */
public final class CashierPaymentRefundBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvPellaRiaTotalPriceValue;
    public final TextView tvFinalizedText;
    public final TextView tvPaymentMethodName;
    public final TextView tvTarjetaPan;
    public final ComposeView composeViewQr;

    /**
     * Each lookup uses requireViewById, which throws when an id is absent, so every field is
     * non-null once construction returns.
     */
    private CashierPaymentRefundBinding(View root) {
        rootView = root;
        tvPellaRiaTotalPriceValue = root.requireViewById(R.id.tvPellaRiaTotalPriceValue);
        tvFinalizedText = root.requireViewById(R.id.tvFinalizedText);
        tvPaymentMethodName = root.requireViewById(R.id.tvPaymentMethodName);
        tvTarjetaPan = root.requireViewById(R.id.tvTarjetaPan);
        composeViewQr = root.requireViewById(R.id.composeViewQr);
    }

    public static CashierPaymentRefundBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container itself. Without a parent, the layout parameters declared on the XML root are
        // not applied.
        return new CashierPaymentRefundBinding(inflater.inflate(R.layout.cashier_payment_refund, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
