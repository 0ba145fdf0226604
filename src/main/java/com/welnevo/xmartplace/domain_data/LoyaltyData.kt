package com.welnevo.xmartplace.domain_data

/**
 * A loyalty card as the screens show it.
 */
data class LoyaltyData(
    val id: String?,
    val bin: Int?,
    val lastDigits: String?,
    val maskedNumber: String?,
    val description: String?,
    val descriptionAll: String?,
    val state: String?,
    val qrCode: String?,
    val urlImage: String?,
    val balance: Double?,
    val balanceExpire: Double?
) {
    /** The card's club group code: the club card's own QR code, which the club group QR is asked for by. */
    val clubGroupCardId: String? get() = qrCode
}
