package com.welnevo.xmartplace.ui.screen.pellaria;

import app.loyalty.FunctionObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.tasks.ActionDispatcher;

import app.payment.methods.PaymentMethodsFragment2;
import app.payment.ChargeItem;

import androidx.lifecycle.MutableLiveData;

import app.hilt.ScreenEventRouter;

/**
 * Payment method picker for cashier payments; the chosen method lives in
 * PellaRiaViewModel.selectedCardId so it outlives this fragment's view.
 */
public final class PellaRiaMethodFragment extends PaymentMethodsFragment2 {
    /**
     * Resolved on first getValue(), so the view model is not created before the fragment can
     * supply it.
     */
    public final Lazy viewModel = LazyKt.lazy(new ActionDispatcher(this, 6));
    public final boolean hasBackNavigation;

    public PellaRiaMethodFragment() {
        this.hasBackNavigation = true;
    }

    /**
     * Offers a default only; a method the user already picked is kept, because the default is
     * dropped once selectedCardId holds a value.
     */
    @Override
    public final void onMethodSelected2(ChargeItem paymentMethod) {
        MutableLiveData liveData = ((PellaRiaViewModel) this.viewModel.getValue()).selectedCardId;
        // Only applied while nothing has been selected yet
        if (liveData.getValue() == null) {
            liveData.setValue(paymentMethod);
        }
    }

    @Override
    public final void init() {
        Lazy lazyValue = this.viewModel;

        // super.init() runs before the observer is attached, so the base setup is complete when
        // the first value is delivered.
        super.init();
        ((PellaRiaViewModel) lazyValue.getValue()).selectedCardId.observe(getViewLifecycleOwner(), new FunctionObserver(new ScreenEventRouter(1, this, PellaRiaMethodFragment.class, "onPaymentMethodSelected", "onPaymentMethodSelected(Lcom/welnevo/xmartplace/ui/screen/pellaria/PaymentMethods;)V", 0, 11)));
    }

    @Override
    public final boolean isAddPaymentEnabled() {
        return this.hasBackNavigation;
    }

    /**
     * Unlike onMethodSelected2, this always replaces the current selection, including one
     * that was set as a default.
     */
    @Override
    public final void onPaymentMethodChanged(ChargeItem paymentMethod) {
        ((PellaRiaViewModel) this.viewModel.getValue()).selectedCardId.postValue(paymentMethod);
    }
}
