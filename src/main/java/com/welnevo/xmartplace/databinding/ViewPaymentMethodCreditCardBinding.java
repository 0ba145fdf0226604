/*
 * Typed handles to a card row's views. bind casts the given view to the row's LinearLayout root,
 * and the constructor looks up the card view and the check box by id.
 */
package com.welnevo.xmartplace.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welnevo.xmartplace.R;
import com.welnevo.xmartplace.ui.customs_views.cardbank.CardBankMetodoPagoView;

/** Binding of view_payment_method_credit_card: a stored card's row in the payment method picker. */
public final class ViewPaymentMethodCreditCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final CardBankMetodoPagoView cardBankView;
    public final CheckBox radioButton;

    private ViewPaymentMethodCreditCardBinding(LinearLayout root) {
        this.root = root;
        // requireViewById throws when an id is missing, so binding the wrong layout fails at once
        // instead of leaving a null field.
        this.cardBankView = root.requireViewById(R.id.cardBankView);
        this.radioButton = root.requireViewById(R.id.radioButton);
    }

    public static ViewPaymentMethodCreditCardBinding bind(View view) {
        // Any view other than a LinearLayout fails here with a ClassCastException.
        return new ViewPaymentMethodCreditCardBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
