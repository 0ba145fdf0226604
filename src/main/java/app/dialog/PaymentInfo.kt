package app.dialog

/** Payment method info */
data class PaymentInfo(
    val methodLabel: String?,
    val details: String?,
    val brandCard: String?,
    val panCard: String?,
    val isCobrand: Boolean?
)
