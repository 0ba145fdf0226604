/*
 * Maps a domain unpaid transaction to its display model. It renders date, time, duration, energy
 * and rate as text, using the device's time zone and locale.
 */
@file:JvmName("TransactionUnpaidUiKt")

package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model

import com.welnevo.xmartplace.domain_data.TransactionUnpaid

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun TransactionUnpaid.toTransactionUnpaidUi(): TransactionUnpaidUi {
    // createdDate must be an ISO-8601 instant ending in Z, or Instant.parse throws
    // DateTimeParseException.
    return LocalDateTime.ofInstant(Instant.parse(createdDate), ZoneId.systemDefault()).run {
        val localDateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.getDefault())
        val localTimeFormatter = DateTimeFormatter.ofPattern("HH:mm'h'", Locale.getDefault())

        // Duration reads rechargeTime as milliseconds and truncates to whole minutes, so 125000
        // gives 2 min. Rate keeps two decimals with a comma separator, so 7.5 gives 7,50.
        TransactionUnpaidUi(
            serialNumber = serialNumber,
            date = localDateFormatter.format(this),
            time = localTimeFormatter.format(this),
            duration = "${(rechargeTime.toLong() / 1000 / 60)} min",
            kwhLoaded = "$kwhConsumed",
            rate = "%.2f".format(rate).replace('.', ','),
            amount = amount
        )
    }
}
