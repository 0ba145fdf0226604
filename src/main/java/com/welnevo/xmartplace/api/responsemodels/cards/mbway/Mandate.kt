/*
 * Wraps one mandate_id string. It is separate from the richer status.Mandate that shares its name.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class Mandate (

	val mandate_id : String
)
