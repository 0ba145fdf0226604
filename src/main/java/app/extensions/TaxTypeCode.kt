package app.extensions

/**
 * The code of an invoice tax's type as the backend names it (in no file; written from
 * app.invoice.mapping.fetchInvoiceFlow): IVA is the value-added tax (VAT), IEC the special tax on
 * fuels; any other type keeps its own name.
 */
fun String.toTaxTypeCode(): String = when (val type = trim().uppercase()) {
    "IVA" -> "VAT"
    else -> type
}
