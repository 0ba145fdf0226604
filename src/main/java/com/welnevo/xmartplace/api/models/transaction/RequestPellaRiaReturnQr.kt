package com.welnevo.xmartplace.api.models.transaction

import com.google.gson.annotations.SerializedName

/** A cashier payment's refund QR request: the user and the paid transaction to return (in no file; written from CashierReturnQrBlocking). */
data class RequestPellaRiaReturnQr(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("transaction_id")
    val transactionId: String,
) : java.io.Serializable
