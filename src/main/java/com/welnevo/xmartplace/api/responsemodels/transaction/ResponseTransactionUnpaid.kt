/*
 * Wraps the unpaid-transaction payload in the shared BaseResponse envelope; data is nullable, so a
 * response without a data object still parses, while DataDto maps the snake_case keys of one
 * transaction.
 */
package com.welnevo.xmartplace.api.responsemodels.transaction

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.google.gson.annotations.SerializedName

data class ResponseTransactionUnpaid(
	val data: DataDto?
) : BaseResponse() {

	data class DataDto(
		@SerializedName("transaction_id")
		val transactionId: String,
		@SerializedName("serial_number")
		val serialNumber: String,
		@SerializedName("created_date")
		val createdDate: String,
		@SerializedName("recharge_time")
		val rechargeTime: Int,
		@SerializedName("kwh_consumed")
		val kwhConsumed: Double,
		@SerializedName("tariff")
		val tariff: Double,
		@SerializedName("amount")
		val amount: Int,
	)
}
