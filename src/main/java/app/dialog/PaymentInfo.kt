package app.dialog

/** Payment method info */
data class PaymentInfo(
    val methodLabel: String?,
    val details: String?,
    val brandCard: String? = null,
    val panCard: String? = null,
    val isCobrand: Boolean? = null
)
