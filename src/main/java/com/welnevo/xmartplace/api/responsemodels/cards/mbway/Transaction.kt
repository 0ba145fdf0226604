/*
 * Identifies a transaction by its string id and carries its status as an Int code.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class Transaction (

	val id : String,
	val status : Int
)
