/*
 * Shows the payment methods for a recharge point and keeps the chosen one in
 * RechargePointViewModel.selectedPaymentMethod instead of in the fragment. onMethodSelected2 fills
 * that selection only while it is empty, and onPaymentMethodChanged always overwrites it. init
 * registers observers on the selection and on pendingPaymentState for the life of the view, so a
 * change made through either path comes back to the fragment. Adding a new payment method is
 * switched off on this screen.
 */
package com.welnevo.xmartplace.ui.screen.fichapunto;

import app.loyalty.FunctionObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.payment.ChargeItem;

import app.payment.methods.PaymentMethodsFragment2;
import app.payment.methods.FragmentEventDispatcher;

import androidx.lifecycle.MutableLiveData;

import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel;

import app.ui.actions.LambdaDispatcher;

import callbacks.ObserverCallback;

public final class RechargePaymentMethodFragmentView extends PaymentMethodsFragment2 {
    /**
     * Resolved on the first getValue call, so the view model is only looked up when a method first
     * needs it.
     */
    public final Lazy viewModel4 = LazyKt.lazy(new LambdaDispatcher(this, 8));

    @Override
    public final boolean isAddPaymentEnabled() {
        return false;
    }

    @Override
    public final void onMethodSelected2(ChargeItem paymentMethod) {
        // setValue below updates the value at once and must run on the main thread.
        // onPaymentMethodChanged uses postValue instead, which is delivered later on the main
        // thread.
        MutableLiveData liveData = ((RechargePointViewModel) this.viewModel4.getValue()).selectedPaymentMethod;
        // Only applied while nothing has been selected yet
        if (liveData.getValue() == null) {
            liveData.setValue(paymentMethod);
        }
    }

    @Override
    public final void init() {
        Lazy lazyValue = this.viewModel4;
        // Both observers are bound to the view's lifecycle owner, so LiveData removes them when
        // the view is destroyed, and the next view's init adds new ones.
        super.init();
        ((RechargePointViewModel) lazyValue.getValue()).selectedPaymentMethod.observe(getViewLifecycleOwner(), new FunctionObserver(22, new FragmentEventDispatcher(1, this, RechargePaymentMethodFragmentView.class, "onPaymentMethodSelected", "onPaymentMethodSelected(Lcom/welnevo/xmartplace/ui/screen/pellaria/PaymentMethods;)V", 0, 17)));
        ((RechargePointViewModel) lazyValue.getValue()).pendingPaymentState.observe(getViewLifecycleOwner(), new FunctionObserver(22, new ObserverCallback(this, 19)));
    }

    @Override
    public final void onPaymentMethodChanged(ChargeItem chargeItem) {
        ((RechargePointViewModel) this.viewModel4.getValue()).selectedPaymentMethod.postValue(chargeItem);
    }
}
