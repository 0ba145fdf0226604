/*
 * Builds a cold Flow that, when collected, calls getInvoice through callTransaction on the
 * holder's target and emits one domain Invoice built from the response. The mapping passes most
 * fields through unchanged and converts money fields with toInt. A missing station yields empty
 * strings for its id, name and address, and a missing document yields a default InvoiceDocument.
 * The creation date is parsed into epoch milliseconds, and any parse failure gives 0.
 */
package app.invoice.mapping

import app.extensions.toTaxTypeCode
import app.flow.emitter.PfmHolder
import app.network.callTransaction
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.api.responsemodels.voucher.AllianceEndesaData
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Nothing runs until the flow is collected, and each new collection repeats the network call.
 */
fun fetchInvoiceFlow(
    dataSource: PfmHolder,
    invoiceId: String
) = flow {
    // The block emits exactly once, with the result of the transaction. An exception thrown by the
    // call reaches the collector, because nothing here catches it.
    emit(
        dataSource.target.callTransaction {
            // In the nested mappings, a discount whose description matches no DiscountType gets a
            // null discountType. Products keep their amounts as received, and only their category
            // and tax are converted.
            getInvoice(invoiceId).let { invoice ->
                Invoice(
                    number = invoice.invoiceNumber,
                    payMethod = invoice.payMethod?.let { payMethod ->
                        Invoice.InvoicePayMethod(
                            payMethod.id,
                            payMethod.publicId,
                            payMethod.type,
                            payMethod.alias,
                            payMethod.status,
                            payMethod.token,
                            payMethod.isFavorite,
                            payMethod.location,
                            payMethod.card,
                            payMethod.mbway
                        )
                    },
                    cia = invoice.cia,
                    cif = invoice.cif,
                    subTotal = invoice.subtotal.toInt(),
                    total = invoice.total.toInt(),
                    grossAmount = invoice.grossAmount.toInt(),
                    ivaAmount = invoice.taxAmount.toInt(),
                    pointsUsedAmount = invoice.pointsUsedAmount,
                    numberOfPointsEarned = invoice.numberOfPointsEarned.toString(),
                    netPointsUsedQuantity = invoice.netPointsUsedQuantity,
                    netOfPointsEarned = invoice.netPointsEarned,
                    rechargeType = invoice.operationType,
                    stationID = invoice.station?.id ?: "",
                    stationName = invoice.station?.name ?: "",
                    stationAddress = invoice.station?.address ?: "",
                    bankCard = invoice.payMethod?.card,
                    evse = invoice.evse,
                    refuelDetails = invoice.refuelDetails,
                    // Falls back to 0 when the creation date cannot be parsed
                    tsInsert = (try {
                        // The pattern needs millisecond digits and a numeric zone offset after the
                        // seconds. Text without milliseconds fails to parse, so tsInsert falls
                        // back to 0.
                        SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()
                        ).run {
                            // Setting UTC here does not override an offset written in the text; a
                            // timestamp ending in +0200 still resolves to the instant that offset
                            // describes.
                            timeZone = TimeZone.getTimeZone("UTC")
                            // The safe call turns a null Date into a null result, which the elvis
                            // below also maps to 0.
                            parse(invoice.createdAt)?.time
                        }
                    } catch (e: Exception) {
                        // The trace is only printed. Returning null here lets the outer elvis
                        // produce 0L instead of failing the whole mapping.
                        e.printStackTrace()
                        null
                    }) ?: 0L,
                    discount = invoice.totalDiscount.toInt(),
                    discountTotal = invoice.totalDiscountWithPoints.toInt(),
                    stateBonus = invoice.stateBonus,
                    totalOfPay = invoice.totalOfPay.toInt(),
                    alliance = invoice.alliance?.let {
                        // Copies the three alliance fields into a new AllianceEndesaData. A null
                        // alliance stays null.
                        AllianceEndesaData(
                            it.hasAlliance,
                            it.alliancePrice,
                            it.allianceAmount
                        )
                    },
                    voucher = invoice.voucher,
                    countryCode = invoice.countryCode,
                    cashPayment = invoice.cashPayment,
                    productAmount = invoice.productAmount,
                    products = invoice.products.map { invoiceProduct ->
                        Invoice.InvoiceProduct(
                            category = Invoice.InvoiceProduct.ProductCategory.map[invoiceProduct.category],
                            amount = invoiceProduct.amount,
                            grossAmount = invoiceProduct.grossAmount,
                            tax = invoiceProduct.tax?.let { invoiceTax ->
                                if (invoiceTax.type.toTaxTypeCode() == "IEC")
                                    // A tax is kept only when its type code is IEC or VAT. Any
                                    // other code, or a null tax, leaves the product's tax as null.
                                    invoiceTax.run {
                                        Invoice.InvoiceTax(
                                            Invoice.InvoiceTax.TaxType.IEC,
                                            name,
                                            value,
                                            amount
                                        )
                                    }
                                else if (invoiceTax.type.toTaxTypeCode() == "VAT")
                                    // Name, value and amount are copied unchanged; only the type
                                    // is replaced by the VAT enum constant.
                                    invoiceTax.run {
                                        Invoice.InvoiceTax(
                                            Invoice.InvoiceTax.TaxType.VAT,
                                            name,
                                            value,
                                            amount
                                        )
                                    }
                                else null
                            }
                        )
                    },
                    discounts = invoice.discounts
                        .map { invoiceDiscount ->
                            Invoice.InvoiceDiscount(
                                id = invoiceDiscount.id,
                                discountType = Invoice.InvoiceDiscount.DiscountType.values().find { it.description == invoiceDiscount.description },
                                amount = invoiceDiscount.amount.toInt(),
                                createdAt = invoiceDiscount.createdAt
                            )
                        },
                    subscription = invoice.subscription,
                    document = invoice.document ?: Invoice.InvoiceDocument()
                )
            }
        })
}
