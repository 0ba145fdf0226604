/*
 * Holds the user id and pay method. The annotation maps the key pay_method onto payMethod.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway

import com.google.gson.annotations.SerializedName

data class User (

	val id : String,
	@SerializedName("pay_method") val payMethod : PayMethod
)
