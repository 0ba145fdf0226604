/*
 * Top-level add response: a Data block plus a response string, both declared non-null.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

data class ResponseAddMbway (

	val data : Data,
	val response : String
)
