/*
 * Maps an unpaid-transaction DTO onto TransactionUnpaid, passing its seven fields positionally in
 * declaration order.
 */
@file:JvmName("ResponseTransactionUnpaidKt")

package com.welnevo.xmartplace.api.responsemodels.transaction

import com.welnevo.xmartplace.domain_data.TransactionUnpaid

fun ResponseTransactionUnpaid.DataDto.toTransactionUnpaid() =
	TransactionUnpaid(
		transactionId,
		serialNumber,
		createdDate,
		rechargeTime,
		kwhConsumed,
		tariff,
		amount
	)
