/*
 * Links a mandate to a payment_id. With no import, Mandate here is this package's single-id class.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class Sibs (

	val mandate : Mandate,
	val payment_id : String
)
