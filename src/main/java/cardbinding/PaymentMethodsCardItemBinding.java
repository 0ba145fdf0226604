/*
 * Gives a stored card row typed access to its card view; inflate builds the row and looks the view
 * up, as there is no separate bind.
 */
package cardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.customs_views.cardbank.CardBankMetodoPagoView;

/** The payment method selector's row for a stored card (payment_methods_card_item). */
public final class PaymentMethodsCardItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final CardBankMetodoPagoView paymentMethodDialogCardView;

    public PaymentMethodsCardItemBinding(LinearLayout root, CardBankMetodoPagoView paymentMethodDialogCardView) {
        this.root = root;
        this.paymentMethodDialogCardView = paymentMethodDialogCardView;
    }

    public static PaymentMethodsCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the inflater never attaches the row; when
        // attachToParent is set it is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.payment_methods_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PaymentMethodsCardItemBinding((LinearLayout) root, root.findViewById(R.id.paymentMethodDialogCardView));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
