package com.welnevo.xmartplace.ui.screen.fichaestacion;

import app.loyalty.FunctionObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.payment.ChargeItem;

import app.payment.methods.PaymentMethodsFragment2;
import app.payment.methods.FragmentEventDispatcher;

import androidx.lifecycle.MutableLiveData;

import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel;

import app.ui.actions.LambdaDispatcher;

import callbacks.ObserverCallback;

/**
 * Payment method list for refuelling; the selection is kept in
 * EvteRoViewModel.selectedPayment rather than in the fragment.
 */
public final class RefuelPaymentMethodFragmentView extends PaymentMethodsFragment2 {
    public final Lazy viewModel3 = LazyKt.lazy(new LambdaDispatcher(this, 4));

    @Override
    public final boolean isAddPaymentEnabled() {
        return false;
    }

    /**
     * A default only fills an empty selection; once selectedPayment is non-null, later
     * defaults are ignored.
     */
    @Override
    public final void onMethodSelected2(ChargeItem paymentMethod) {
        MutableLiveData liveData = ((EvteRoViewModel) this.viewModel3.getValue()).selectedPayment;
        // Only applied while nothing has been selected yet
        if (liveData.getValue() == null) {
            liveData.setValue(paymentMethod);
        }
    }

    @Override
    public final void init() {
        Lazy lazyValue = this.viewModel3;
        // Observers are attached after super.init() and bound to the view lifecycle, so they stop
        // when the view is destroyed, not the fragment.
        super.init();
        ((EvteRoViewModel) lazyValue.getValue()).selectedPayment.observe(getViewLifecycleOwner(), new FunctionObserver(20, new FragmentEventDispatcher(1, this, RefuelPaymentMethodFragmentView.class, "onPaymentMethodSelected", "onPaymentMethodSelected(Lcom/welnevo/xmartplace/ui/screen/pellaria/PaymentMethods;)V", 0, 10)));
        ((EvteRoViewModel) lazyValue.getValue()).pendingPaymentState.observe(getViewLifecycleOwner(), new FunctionObserver(20, new ObserverCallback(this, 17)));
    }

    /**
     * Explicit user changes always overwrite selectedPayment, whatever it held before.
     */
    @Override
    public final void onPaymentMethodChanged(ChargeItem chargeItem) {
        ((EvteRoViewModel) this.viewModel3.getValue()).selectedPayment.postValue(chargeItem);
    }
}
