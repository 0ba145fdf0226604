/*
 * Holds the parsed result of a pay-transaction request, mapped by Gson through the SerializedName
 * keys, and turns it into the PaymentTransaction domain object, flattening the nested pay method
 * down to its token.
 */
package com.welnevo.xmartplace.api.responsemodels.transaction

import com.welnevo.xmartplace.domain_data.PaymentTransaction
import com.google.gson.annotations.SerializedName

data class ResponsePayTransaction(
	@SerializedName("id")
	val id: String,
	@SerializedName("user_id")
	val userId: String,
	@SerializedName("amount")
	val amount: Int,
	@SerializedName("pay_method_amount")
	val payMethodAmount: Int,
	@SerializedName("status")
	val status: Int,
	@SerializedName("pay_method")
	val payMethod: PayMethodDto,
	@SerializedName("html")
	val html: String?,
	@SerializedName("redirect_url")
	val redirectUrl: String?,
) {

	data class PayMethodDto(
		@SerializedName("token")
		val token: String
	)

	/**
	 * Copies each field one to one; html and redirectUrl pass through as nullable, and only the
	 * token is taken from payMethod.
	 */
	fun toPaymentTransaction() = PaymentTransaction(
		id = id,
		userId = userId,
		amount = amount,
		payMethodAmount = payMethodAmount,
		status = status,
		token = payMethod.token,
		html = html,
		redirectUrl = redirectUrl
	)
}
