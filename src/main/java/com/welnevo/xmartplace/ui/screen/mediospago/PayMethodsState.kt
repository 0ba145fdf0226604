package com.welnevo.xmartplace.ui.screen.mediospago

import app.payment.ChargeItem

/** States of the payment method selector: loading shown or hidden, or the method to show. */
sealed class PayMethodsState {
    object ShowLoading : PayMethodsState()

    object HideLoading : PayMethodsState()

    data class LoadPaymentMethod(val paymentMethod: ChargeItem) : PayMethodsState()
}
