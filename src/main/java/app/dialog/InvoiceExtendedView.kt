package app.dialog

/**
 * Extended invoice details view data.
 */
data class InvoiceExtendedView(
    val totalPayAmount: String,
    val returnedSaldow: String,
    val paymentMethodLabel: String?,
    val paymentDetails: String?,
    val brandCard: String?,
    val panCard: String?
)
