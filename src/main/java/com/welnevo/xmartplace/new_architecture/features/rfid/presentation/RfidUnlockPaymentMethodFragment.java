package com.welnevo.xmartplace.new_architecture.features.rfid.presentation;

import app.loyalty.FunctionObserver;

import app.payment.ChargeItem;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;

import app.rfid.RfidPaymentMethodFragmentBase;

import app.ui.actions.LambdaDispatcher;

import app.ui.dispatch.FragmentCallbackDispatcher;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidUnlockViewModel;

/**
 * RFID unlock variant of the payment method screen; it keeps the chosen item in the view model's
 * paymentMethodData.
 */
public final class RfidUnlockPaymentMethodFragment extends RfidPaymentMethodFragmentBase {

    /**
     * Resolved lazily on first getValue, so the view model is not touched while the fragment is
     * being constructed.
     */
    public final Lazy viewModel2 = LazyKt.lazy(new LambdaDispatcher(this, 22));

    @Override
    public final void onMethodSelected2(ChargeItem item) {
        MutableLiveData chargeItem = ((RfidUnlockViewModel) viewModel2.getValue()).paymentMethodData;
        // Only applied while nothing has been chosen yet
        if (chargeItem.getValue() == null) {
            // Set at once, whereas a user selection is posted.
            chargeItem.setValue(item);
        }
    }

    @Override
    public final boolean isAddPaymentEnabled() {
        // False: the picker offers no NFC row here.
        return false;
    }

    @Override
    public final void onPaymentMethodChanged(ChargeItem item) {
        ((RfidUnlockViewModel) viewModel2.getValue()).paymentMethodData.postValue(item);
    }

    @Override
    public final void init() {
        // The base setup runs first, before the observer is added below.
        super.init();

        ((RfidUnlockViewModel) viewModel2.getValue()).paymentMethodData
                .observe(getViewLifecycleOwner(), new FunctionObserver(new FragmentCallbackDispatcher(
                        1,
                        this,
                        RfidUnlockPaymentMethodFragment.class,
                        "onPaymentMethodSelected",
                        "onPaymentMethodSelected(Lcom/welnevo/xmartplace/ui/screen/pellaria/PaymentMethods;)V",
                        0,
                        22
                )));
    }
}
