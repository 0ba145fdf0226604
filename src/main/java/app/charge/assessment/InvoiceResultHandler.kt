/*
 * Turns the outcomes of the rating screen's background work into updates on that screen. One
 * instance is built per outcome, chosen by the branch number, and is invoked with the payload as
 * Any?. Branch 0 records a comment string and an analytics click. Branch 1 stores a nullable
 * Invoice and fills the fragment's binding with totals, discounts, points, payment, subscription
 * and recharge-type details. Any other branch shows the payload as an AppError. Every branch calls
 * hideLoading. The handler keeps no state of its own, so everything it reads or writes lives on
 * the fragment.
 */
package app.charge.assessment

import android.view.ViewGroup
import android.widget.TextView
import app.dialog.*
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherItemDataModel
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.valoracion.ValoracionFragment
import errors.AppError
import formatting.format
import formatting.formatDecimal
import formatting.formatMoney
import app.dialog.roundToDecimals as roundTo
import app.dialog.setConnectorName as setConnectorText

/**
 * Acts as an (Any?) -> Unit callback, and branch decides which cast the argument gets. Callers
 * must pair 0 with a String, 1 with an Invoice or null, and any other value with an AppError, or
 * the cast throws.
 */
class InvoiceResultHandler(private val fragment: ValoracionFragment, private val branch: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val f = fragment
        when (branch) {
            0 -> {
                // Non-null cast, so a null payload throws here before anything is recorded.
                val s = p1 as String
                // The click event is sent with the recharge screen model before the comment is
                // stored and loading is hidden.
                f.setupEventAnalytics(EventModel("repostaje", "clic enlace", "valora tu experiencia_dejar un comentario", 8), f.rechargeScreenModel())
                f.comment = s
                f.hideLoading()
            }
            1 -> {
                // Nullable cast: a null invoice only clears loading and leaves the screen
                // untouched.
                val invoice = p1 as Invoice?
                f.hideLoading()
                // When the fragment isn't visible the invoice is neither stored nor bound, so
                // ratingId and invoice keep their previous values.
                if (invoice != null && f.isVisible) {
                    // The rating is keyed by the invoice's station ID.
                    f.ratingId = invoice.stationID
                    f.invoice = invoice

                    val pa = invoice.productAmount
                    // Only the integer part counts, so 0.7 gives 0 and the row is not shown. With
                    // 3.9 the integer 3 is formatted into the euro template. There is no else, so
                    // a non-positive amount leaves the row as it was.
                    pa?.others?.let { others ->
                        if (others.toInt() <= 0) return@let
                        f.binding.trOthers.showView()
                        f.binding.tvOthers.text = f.getString(R.string.euro_nospace).format(others.toInt().format())
                    }

                    // Joins the total_charge label, a space and the euro template filled with the
                    // invoice's preformatted total.
                    f.binding.tvTotal.text = f.getString(R.string.total_charge) + " " + f.getString(R.string.euro_nospace).format(invoice.formattedTotal)

                    // DESCUENTO
                    f.binding.tvDiscountTitle.text = f.getString(R.string.discount)
                    f.binding.tvPointsTitle.text = f.getString(R.string.point_title)
                    // Takes the first discount of type DECO or DTO_DECO and ignores any later
                    // match. With no match, or a null amount, the two DECO views keep their
                    // current state.
                    val decoDiscount = invoice.discounts.firstOrNull {
                        it.discountType == Invoice.InvoiceDiscount.DiscountType.DECO ||
                                it.discountType == Invoice.InvoiceDiscount.DiscountType.DTO_DECO
                    }

                    decoDiscount?.amount?.let { decoAmount ->
                        val items = listOf(f.binding.tvDecoTitle, f.binding.tvDeco)
                        if (decoAmount > 0) {
                            f.binding.tvDeco.text = decoAmount.format() + "€"
                            items.showAll()
                        } else {
                            items.hideAll()
                        }
                    }

                    // Same show/hide pattern as the DECO pair: a positive amount sets the value
                    // and shows the title and value together, while zero or a negative amount
                    // hides both.
                    invoice.discount.let { discount ->
                        val items = listOf(f.binding.tvDiscountTitle, f.binding.tvDiscount)
                        if (discount > 0) {
                            f.binding.tvDiscount.text = discount.format() + "€"
                            items.showAll()
                        } else {
                            items.hideAll()
                        }
                    }

                    //if it has a stateBonus discount show it
                    invoice.stateBonus.let { stateBonus ->
                        val items = listOf(f.binding.tvStateBonusTitle, f.binding.tvStateBonus)
                        // Same rule for the state bonus, but the value goes through the euro
                        // template instead of a plain "€" suffix.
                        if (stateBonus > 0) {
                            f.binding.tvStateBonus.text = f.getString(R.string.euro_nospace).format(stateBonus.format())
                            items.showAll()
                        } else {
                            items.hideAll()
                        }
                    }

                    // PUNTOS
                    invoice.netOfPointsEarned.let { gained ->
                        val items = listOf(f.binding.tvPointsTitle, f.binding.tvPoints)
                        // Points earned follow the same rule, and this amount later also decides
                        // whether the header saving text is built.
                        if (gained > 0) {
                            f.binding.tvPoints.text = f.getString(R.string.euro_nospace).format(gained.format())
                            items.showAll()
                        } else {
                            items.hideAll()
                        }
                    }

                    val usedPoints = invoice.pointsUsedAmount
                    // Used points need both a positive amount and a loyalty user; otherwise the
                    // row is hidden.
                    if (usedPoints > 0 && f.user.hasLoyalty) {
                        f.binding.tvUsedPoints.text = f.getString(R.string.euro_nospace).format(usedPoints.format())
                        f.binding.trUsedPoints.showView()
                    } else f.binding.trUsedPoints.hideView()
                    // A null subscription makes the left side null, which is not equal to 0.00, so
                    // this block runs only for a subscription whose discount is exactly zero.
                    if(invoice.subscription?.discountAmount==0.00){
                        // Inside that case the card-discount text is shown only for a loyalty user
                        // outside a loyalty request, and hidden otherwise.
                        if(!f.isLoyaltyRequest && f.user.hasLoyalty) {
                            f.binding.tvCarrefour.apply {
                                text = buildStyledText(f.requireContext(),f.getText(R.string.carrefour_card_discount).toString(), listOf(f.getText(R.string.carrefour_card_discount_second_part).toString()))
                                showView()
                            }
                        }else{
                            f.binding.tvCarrefour.hideView()
                        }
                    }

                    //---TOTAL DE AHORROS
                    if (invoice.netOfPointsEarned > 0) {
                        // The earned amount is wrapped in line breaks. For example, 2.5 becomes a
                        // newline, the formatted 2.5, "€ " and another newline. The same string is
                        // passed as the part to style inside the sentence.
                        val textoPuntos = "\n" + invoice.netOfPointsEarned.format() + "€ \n"
                        // Types 1, 2 and 4 each pick their own text pair. Any other type leaves
                        // tvHeaderSaving as it was. In each case the text is set and the view
                        // hidden only when a subscription exists.
                        when(invoice.rechargeType){
                            1 ->{
                                val totalSaving2 = f.getText(R.string.fueling_total_saving).toString() + textoPuntos +  f.getString(R.string.fueling_total_saving_rest)
                                invoice.subscription?.let {
                                    f.binding.tvHeaderSaving.apply {
                                        text = buildStyledText(f.requireContext(),totalSaving2,listOf(textoPuntos))
                                        hideView()
                                    }
                                }

                            }
                            2 ->{
                                val totalSaving1 = f.getText(R.string.charging_total_saving).toString() + textoPuntos +  f.getString(R.string.charging_total_saving_rest)
                                invoice.subscription?.let {
                                    f.binding.tvHeaderSaving.apply {
                                        text = buildStyledText(f.requireContext(),totalSaving1,listOf(textoPuntos))
                                        hideView()
                                    }
                                }

                            }
                            4 ->{
                                // Same content as textoPuntos, which is what is passed below as
                                // the part to style.
                                val savingAmount = "\n" + invoice.netOfPointsEarned.format() + "€ \n"
                                // The loyalty flag picks which title and rest strings surround the
                                // amount.
                                val totalSaving = if(f.user.hasLoyalty) {
                                    val title = f.getText(R.string.cashier_invoice_total_saving).toString()
                                    val rest = f.getText(R.string.cashier_invoice_total_saving_rest).toString()
                                    f.getString(R.string.cashier_invoice_total_saving_rest2)
                                    title + savingAmount + rest
                                } else {
                                    val title = f.getText(R.string.cashier_invoice_total_saving_loyalty).toString()
                                    val rest = f.getText(R.string.cashier_invoice_total_saving_loyalty_rest).toString()
                                    f.getString(R.string.cashier_invoice_total_saving_rest_loyalty)
                                    title + savingAmount + rest
                                }

                                invoice.subscription?.let {
                                    f.binding.tvHeaderSaving.apply {
                                        text = buildStyledText(f.requireContext(),totalSaving,listOf(textoPuntos))
                                        hideView()
                                    }
                                }
                            }
                        }
                    }else{
                        // With no positive points earned, the header saving text stays hidden.
                        f.binding.tvHeaderSaving.hideView()
                    }
                    // The total saving is stateBonus plus discountTotal, for example 1.0 + 2.5 =
                    // 3.5 formatted with "€". The subscription block below replaces it when the
                    // subscription discount is non-zero.
                    f.binding.tvTotalSaving.text = (invoice.stateBonus + invoice.discountTotal).format() + "€"

                    // The card row is filled only when cashPayment is exactly false. True or null
                    // both take the cash branch.
                    f.binding.apply {
                        // CARD
                        if (invoice.cashPayment == false) {
                            rowTarjeta.showView()
                            // The summary is built before the bankCard check, but only the branch
                            // with a card reads it.
                            val summary = invoice.toInvoiceSummary(f.requireContext())
                            if (invoice.bankCard == null) {
                                // With no bank card, a fixed image key is used and the payment
                                // method's alias is shown instead of the card details.
                                ivCardBrand.setCardImage("MBWAY_SMALL")
                                tvPaymentDetails.text = invoice.payMethod?.alias
                            }else {
                                ivCardBrand.setCardImage(summary.brandCard)
                                tvPaymentDetails.text = summary.paymentDetails
                            }
                        }else{
                            trCashPayment.showView()
                        }
                    }

                    //Subscription
                    invoice.subscription?.let { sub ->
                        if(sub.discountAmount==0.00){
                            f.binding.llSaving.hideView()
                            f.binding.trSubscription.showView()
                            f.binding.tvSubscriptionTitle.text = sub.title
                        }else{
                            f.binding.tvSubscriptionDiscountTitle.showView()
                            f.binding.trSubscription.showView()
                            f.binding.tvSubscriptionDiscountNumber.text = sub.discountAmount?.formatTwoDecimals() + " €"
                            f.binding.tvTotalSaving.text = sub.discountAmount?.formatTwoDecimals() + " €"
                            f.binding.tvSubscriptionTitle.text = sub.title
                        }
                    } ?: run {
                        // Without a subscription, all three subscription views are hidden.
                        f.binding.trSubscription.hideView()
                        f.binding.tvSubscriptionDiscountTitle.hideView()
                        f.binding.tvSubscriptionDiscountNumber.hideView()
                    }

                    // Type 2 fills the screen for charging, 1 for refuelling and 4 for a cashier
                    // invoice. Other values skip this step.
                    when (invoice.rechargeType) {
                        2 -> {
                            // The fragment is marked as not a fuel station before the screen and
                            // finish analytics are sent.
                            f.isFuelStation = false
                            f.setupScreenAnalytics(f.rechargeScreenModel())
                            f.rechargeFinishedEventAnalytics()
                            (f.binding.headerInclude.headerTitle as TextView).setText(R.string.EVCharge)
                            f.binding.apply {
                                tvSubtitle.text = f.getString(R.string.req_vehicle)

                                tvLabelLiters.text = f.getString(R.string.charged_power)
                                tvLabelPrice.text = f.getString(R.string.charge_price)
                                tvLabelNumber.text = f.getString(R.string.charge_point_number)

                                // If evse is null, the field is left empty rather than showing
                                // the text "null".
                                tvNumber.text = invoice.evse?.plugNumber?.toString().orEmpty()
                                // Uses the aliased setConnectorName extension to fill the
                                // connector type from the plug.
                                tvTipo.setConnectorText(invoice.evse?.plug)
                                // The price per unit is formatted into the euro-per-kilowatt
                                // template. A null evse leaves a null argument for format.
                                tvPrice.text = f.getString(R.string.euroXKilowatts).format(invoice.evse?.pricePerUnit?.formatMoney())

                                // The CEME row is only ever shown here, never hidden.
                                if(f.isLoyaltyRequest) trCemeTitle.showView()
                            }
                            // For charging this overrides the earlier header saving step: with a
                            // subscription the view is hidden, without one it is shown.
                            if(invoice.subscription!=null) {
                                f.binding.apply{
                                    tvHeaderSaving.apply {
                                        val discount = f.getText(R.string.carrefour_card_discount_second_part).toString()
                                        val totalSaving2 = f.getText(R.string.fueling_total_saving).toString()
                                        buildStyledText(f.requireContext(),totalSaving2,listOf(discount))
                                        hideView()
                                    }
                                }
                            }else {
                                f.binding.apply {
                                    val discount = f.getText(R.string.carrefour_card_discount_second_part).toString()
                                    val totalSaving2 = f.getText(R.string.fueling_total_saving).toString()
                                    buildStyledText(f.requireContext(),totalSaving2,listOf(discount))
                                    tvHeaderSaving.showView()
                                }
                            }

                            //Alliance
                            val invoiceAlliance = invoice.alliance
                            // The alliance row is shown only when hasAlliance is true, and is
                            // never hidden here.
                            invoiceAlliance?.let { alliance ->
                                if(alliance.hasAlliance) {
                                    f.binding.llAllianceDiscount.showView()
                                    f.binding.tvAllianceAmount.text = "${alliance.allianceAmount.formatMoney()}€"
                                }
                            }

                            // The voucher row is shown as soon as a voucher exists, before its
                            // paid value is checked.
                            val voucher: VoucherItemDataModel? = invoice.voucher
                            voucher?.let {
                                f.binding.llVoucherDiscount.showView()
                                val paidValue: Double?
                                val kwhUsed: Float?
                                var text = ""

                                // paidValue is read as hundredths, so 1250 is divided by 100 to
                                // give 12.5 before formatting.
                                paidValue = it.paidValue?.toDouble()

                                kwhUsed = it.kwhUsed

                                // A null paid value leaves the voucher title and value unset, even
                                // though the row is already shown.
                                if(paidValue != null){
                                    // only the amount part is highlighted
                                    val amount = paidValue.div(100).formatMoney() + "€"
                                    text = amount
                                    // The kWh suffix is added only to the full text, not to the
                                    // styled part, giving text like the amount followed by "
                                    // (7.5kWh)".
                                    if(kwhUsed != null) text += " (${kwhUsed}kWh)"
                                    f.binding.tvVoucherTitle.text = it.title
                                    f.binding.tvVoucherValue.text =
                                        buildStyledText(f.requireContext(),text, listOf(amount))
                                }
                            }
                        }
                        1 -> {
                            // The fragment is marked as a fuel station. The screen analytics run
                            // before binding, and the finish event runs after it.
                            f.isFuelStation = true
                            f.setupScreenAnalytics(f.refuelScreenModel())
                            f.binding.apply{
                                tvSubtitle.text = f.getString(R.string.choosed_fuel)
                                // The label and the refuel's litres ("%s L", as the movement's detail draws them).
                                tvLabelLiters.text = f.getString(R.string.liters_filled) + " " + f.getString(R.string.litro, invoice.refuelDetails?.let { roundTo(2, it.fuelLiters).formatDecimal() })
                                tvLabelPrice.text = f.getString(R.string.price)
                                tvLabelNumber.text = f.getString(R.string.pump_number)

                                // The pump number comes from refuelDetails.
                                tvNumber.text = invoice.refuelDetails?.pumpID.toString()
                                // The pump row is hidden for pump ID 0. A null refuelDetails
                                // compares as null, not 0, so the row is shown.
                                trNumero.apply { if (invoice.refuelDetails?.pumpID == 0) hideView() else showView() }
                                tvTipo.text = invoice.refuelDetails?.productName
                                // The price per litre is rounded to two decimals, then formatted
                                // into the euro-per-litre template.
                                tvPrice.text = f.getString(R.string.euroXLitro).format(invoice.refuelDetails?.pricePerLiter?.let { roundTo(2, it).formatMoney() })

                            }
                            f.refuelingFinishedEventAnalytics()
                        }
                        // Unlike types 1 and 2, the cashier type doesn't change isFuelStation or
                        // send analytics.
                        4 -> {
                            f.binding.apply{
                                (headerInclude.headerTitle as TextView).setText(R.string.cashier_invoice)
                                tvSubtitle.text = f.getString(R.string.cashier_invoice_title_req)

                                val refuelDetails = invoice.refuelDetails

                                // With refuel details, the rows are filled as for type 1, but the
                                // litres label has no amount. Without them, the parent ViewGroups
                                // of the three labels are hidden.
                                refuelDetails?.let {
                                    tvLabelLiters.text = f.getString(R.string.liters_filled)
                                    tvLabelPrice.text = f.getString(R.string.price)
                                    tvLabelNumber.text = f.getString(R.string.pump_number)

                                    tvNumber.text = refuelDetails.pumpID.toString()
                                    trNumero.apply { if (refuelDetails.pumpID == 0) hideView() else showView() }
                                    tvTipo.text = refuelDetails.productName
                                    tvPrice.text =
                                        f.getString(R.string.euroXLitro).format(refuelDetails.pricePerLiter?.let { roundTo(2, it).formatMoney() })

                                }
                                    ?: run {
                                        (listOf(tvLabelLiters.parent, tvLabelPrice.parent, tvLabelNumber.parent)).forEach {
                                            (it as ViewGroup).hideView()
                                        }
                                    }
                                // No positive product amount hides the number, type and price
                                // rows, overriding anything set above for this type.
                                if (!invoice.hasPositiveProductAmount()) {
                                    trNumero.hideView()
                                    trTipo.hideView()
                                    trPrecio.hideView()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Loading is cleared first, then the payload is cast to AppError and shown. Any
                // branch other than 0 and 1 lands here.
                f.hideLoading()
                f.showAppError(p1 as AppError)
            }
        }
    }
}
