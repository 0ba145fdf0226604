/*
 * Activation effect carrying the favorite payment method, or null when there is none.
 */
package app.rfid.presentation

import com.welnevo.xmartplace.api.models.user.PayMethod

data class FavoritePayment(val paymentMethod: PayMethod?) : ActivationEffect()
