/*
 * Holds preformatted text fields of an unpaid transaction, with the amount kept as an Int.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model

data class TransactionUnpaidUi(
    val serialNumber: String,
    val date: String,
    val time: String,
    val duration: String,
    val kwhLoaded: String,
    val rate: String,
    val amount: Int
)
