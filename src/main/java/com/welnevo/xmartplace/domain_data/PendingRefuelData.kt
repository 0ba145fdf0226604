package com.welnevo.xmartplace.domain_data

/** A refuel paid from the app and not yet closed: its transaction and the station's id from the pump socket. */
data class PendingRefuelData(
    val transactionId: String?,
    val stationId: String?,
)
