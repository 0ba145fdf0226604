/*
 * Groups a status code, description and message, all kept as strings rather than numbers.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class ReturnStatus (

	val status_code : String,
	val status_description : String,
	val status_msg : String
)
