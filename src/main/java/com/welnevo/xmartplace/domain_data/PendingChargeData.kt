package com.welnevo.xmartplace.domain_data

/** A charge started from the app: its transaction, the charge point, its type, and whether it runs on Portugal's CEME network. */
data class PendingChargeData(
    val transactionId: String,
    val chargePointId: String,
    val chargePointType: String,
    val isCeme: Boolean,
)
