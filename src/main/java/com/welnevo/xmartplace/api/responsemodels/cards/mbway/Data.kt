/*
 * Holds the data block of an add-mbway response: user and notification_time may be null, while
 * transaction is required.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class Data (

	val user : User?,
	val notification_time : Int?,
	val transaction : Transaction
)
