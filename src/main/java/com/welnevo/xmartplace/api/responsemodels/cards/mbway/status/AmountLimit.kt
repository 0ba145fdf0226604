/*
 * Pairs a currency string with a Double value, used as a mandate's amountLimit.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway.status

data class AmountLimit (
    val currency: String,
    val value: Double
)
