package com.welnevo.xmartplace.domain_data

/**
 * What a QR screen shows: a code to draw ([Zcodable]: [id] is the number printed under it, [zCode]
 * the content of the QR), or [Wizink], which sends the user to the Wizink screen instead.
 */
sealed class QrResult {
    interface Zcodable {
        val id: String
        val zCode: String
    }

    /** The club group code returned for the requested card code. */
    data class ClubGroupZCode(override val id: String, override val zCode: String) : QrResult(), Zcodable

    /** The club card's own code; [isDeco] picks the card title on the QR screen. */
    data class LoyaltyZCode(override val id: String, override val zCode: String, val isDeco: Boolean = false) : QrResult(), Zcodable

    /** A cashier payment: the transaction's code and the QR to scan, valid until [expirationTimestamp]. */
    data class PellaRiaZCode(val transactionCode: String, val qrCode: String, val expirationTimestamp: Long) : QrResult(), Zcodable {
        override val id: String get() = transactionCode
        override val zCode: String get() = qrCode
    }

    data class PellaRiaRefundZCode(val transactionCode: String, val qrCode: String) : QrResult(), Zcodable {
        override val id: String get() = transactionCode
        override val zCode: String get() = qrCode
    }

    object Wizink : QrResult()
}
