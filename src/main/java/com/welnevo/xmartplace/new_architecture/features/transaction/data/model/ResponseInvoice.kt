/*
 * Holds the invoice returned by the transaction API, read from JSON by Gson through the
 * SerializedName keys, and turns it into the domain Invoice. The outer class carries totals,
 * points, station, payment method and the optional energy, alliance and voucher blocks, while the
 * nested classes hold the nested JSON objects. Data only flows one way: Gson fills the response,
 * then toInvoice flattens and converts it. Each Double amount goes through roundToInt, and codes
 * such as product category and discount description are turned into the domain's typed values.
 */
package com.welnevo.xmartplace.new_architecture.features.transaction.data.model

import com.welnevo.xmartplace.api.models.evse.EvseInvoiceM
import com.welnevo.xmartplace.api.models.fueling.RefuelingInvoiceM
import com.welnevo.xmartplace.api.models.transaction.ProductAmountM
import com.welnevo.xmartplace.api.models.user.CardInvoiceM
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherItemDataModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.SubscriptionDetails
import com.google.gson.annotations.SerializedName
import com.welnevo.xmartplace.api.responsemodels.voucher.AllianceEndesaData
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import kotlin.math.roundToInt

/**
 * The roundToInt calls in toInvoice round ties upward, so 12.5 becomes 13 and -12.5 becomes -12,
 * and a NaN amount makes them throw. The tax list, createdAt and the subscriptionDiscounts total
 * are not read by toInvoice. Gson sets fields by reflection, so a missing JSON key can leave even
 * a non-null property empty at runtime.
 */
data class ResponseInvoice(
    @SerializedName("invoice_number")
    val invoiceNumber: String,
    val cia: String,
    val cif: String,
    val station: ResponseInvoiceStation?,
    @SerializedName("operation_type")
    val operationType: Int,
    @SerializedName("tax_name")
    val taxName: String,
    @SerializedName("tax_amount")
    val taxAmount: Double,
    @SerializedName("gross_amount")
    val grossAmount: Double,
    val total: Double,
    val subtotal: Double,
    @SerializedName("total_of_pay")
    val totalOfPay: Double,
    @SerializedName("total_discount")
    val totalDiscount: Double,
    @SerializedName("total_discount_with_points")
    val totalDiscountWithPoints: Double,
    @SerializedName("points_used_amount")
    val pointsUsedAmount: Int,
    @SerializedName("net_points_used_quantity")
    val netPointsUsedQuantity: Int,
    @SerializedName("number_of_points_earned")
    val numberOfPointsEarned: Int,
    @SerializedName("net_points_earned")
    val netPointsEarned: Int,
    @SerializedName("state_bonus")
    val stateBonus: Int,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("cash_payment")
    val cashPayment: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    val tax: List<ResponseInvoiceTax>?,
    @SerializedName("pay_method")
    val payMethod: ResponsePayMethod?,
    val evse: EvseInvoiceM?,
    @SerializedName("refuel_details")
    val refuelDetails: RefuelingInvoiceM?,
    val alliance: ResponseAllianceV2?,
    val voucher: VoucherItemDataModel?,
    val discounts: List<ResponseInvoiceDiscount>,
    @SerializedName("product_amount")
    val productAmount: ProductAmountM,
    val products: List<ResponseInvoiceProduct>,
    @SerializedName("subscription_discounts")
    val subscriptionDiscounts: Double,
    @SerializedName("subscription_details")
    val subscription: SubscriptionDetails,
    val document: Invoice.InvoiceDocument?
) {
    /**
     * The invoice as the screens read it: amounts in cents (as the response gives them), the operation
     * type as the recharge type (1 refuel, 2 charge, 4 cashier), discounts typed by their description.
     */
    fun toInvoice(): Invoice = Invoice(
        number = invoiceNumber, cia = cia, cif = cif,
        payMethod = payMethod?.run { Invoice.InvoicePayMethod(id, publicId, type, alias, status, token, isFavorite, location, card, mbway) },
        subTotal = subtotal.roundToInt(), total = total.roundToInt(),
        grossAmount = grossAmount.roundToInt(), ivaAmount = taxAmount.roundToInt(),
        pointsUsedAmount = pointsUsedAmount, numberOfPointsEarned = numberOfPointsEarned.toString(),
        netPointsUsedQuantity = netPointsUsedQuantity, netOfPointsEarned = netPointsEarned, rechargeType = operationType,
        stationID = station?.id ?: "", stationName = station?.name ?: "", stationAddress = station?.address ?: "",
        bankCard = payMethod?.card, evse = evse, refuelDetails = refuelDetails,
        discount = totalDiscount.roundToInt(), discountTotal = totalDiscountWithPoints.roundToInt(),
        stateBonus = stateBonus, totalOfPay = totalOfPay.roundToInt(),
        alliance = alliance?.run { AllianceEndesaData(hasAlliance, alliancePrice, allianceAmount) },
        voucher = voucher, countryCode = countryCode, cashPayment = cashPayment, productAmount = productAmount,
        products = products?.map { Invoice.InvoiceProduct(Invoice.InvoiceProduct.ProductCategory.map[it.category], it.amount, it.grossAmount, null) },
        discounts = discounts.orEmpty().map { d ->
            Invoice.InvoiceDiscount(d.id, Invoice.InvoiceDiscount.DiscountType.entries.find { it.description == d.description }, d.amount.roundToInt(), d.createdAt)
        },
        subscription = subscription,
    )

    // toInvoice looks up category in ProductCategory.map and passes amount and grossAmount
    // unchanged as Ints. The per-product tax is not carried into InvoiceProduct.
    data class ResponseInvoiceProduct(
        val category: Int,
        val amount: Int,
        @SerializedName("gross_amount")
        val grossAmount: Int,
        val tax: ResponseInvoiceTax?
    )

    // Every field is optional. toInvoice puts an empty string in place of each missing value and
    // uses empty strings for all three when the whole station is absent.
    data class ResponseInvoiceStation(
        val id: String?,
        val name: String?,
        val address: String?
    )

    // There are no SerializedName keys here, so Gson's default mapping takes the JSON keys from
    // the property names unless the Gson instance sets a naming policy. toInvoice copies the
    // fields positionally into InvoicePayMethod in this order, and card also becomes the invoice's
    // bankCard.
    data class ResponsePayMethod(
        val id: Int?,
        val publicId: String?,
        val type: Int?,
        val alias: String?,
        val status: Int?,
        val token: String?,
        val isFavorite: Boolean?,
        val location: String?,
        val card: CardInvoiceM?,
        val mbway: Boolean?
    )

    // The JSON keys price and amount land in alliancePrice and allianceAmount. These are passed
    // positionally, and unrounded, into AllianceEndesaData.
    data class ResponseAllianceV2(
        @SerializedName("has_alliance")
        val hasAlliance: Boolean,
        @SerializedName("price")
        val alliancePrice: Double,
        @SerializedName("amount")
        val allianceAmount: Double
    )

    // The type is found by an exact, case-sensitive match of description against DiscountType
    // entries. If nothing matches, the type is null, and if several match, the first entry wins.
    // The amount is rounded, so 149.5 becomes 150.
    data class ResponseInvoiceDiscount(
        val id: Int,
        val description: String,
        val amount: Double,
        @SerializedName("created_at")
        val createdAt: String
    )

    // Used for the invoice-level tax list and for each product's tax. toInvoice reads neither, so
    // these values never reach the domain Invoice.
    data class ResponseInvoiceTax(
        val type: String,
        val name: String,
        val value: Double,
        val amount: Double
    )
}
