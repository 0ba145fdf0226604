/*
 * Holds start and end times as raw strings, with no parsing into a date type.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class Execution (

	val end_time : String,
	val start_time : String
)
