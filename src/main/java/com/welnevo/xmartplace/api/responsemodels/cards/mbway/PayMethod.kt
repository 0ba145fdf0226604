/*
 * Wraps the payment method token that User exposes as payMethod.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class PayMethod (

	val token : String
)
