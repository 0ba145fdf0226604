package com.welnevo.xmartplace.domain_data

/**
 * A payment transaction as the app keeps it; html and redirectUrl carry the 3-D Secure step, when any.
 */
data class PaymentTransaction(
    val id: String,
    val userId: String,
    val amount: Int,
    val payMethodAmount: Int,
    val status: Int,
    val token: String,
    val html: String?,
    val redirectUrl: String?
)
