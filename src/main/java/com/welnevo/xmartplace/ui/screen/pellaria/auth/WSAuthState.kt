package com.welnevo.xmartplace.ui.screen.pellaria.auth

import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse

/** The payment's identification step as the RFID unlock screen's bell view shows it (WSAuthViewModel.wsAuthState). */
sealed class WSAuthState {
    object BellView : WSAuthState()

    class ConfirmPayment(val data: PaymentWSResponse) : WSAuthState()

    object ErrorBellView : WSAuthState()
}
