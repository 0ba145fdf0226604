/*
 * Fills an invoice-detail screen from values delivered to one observer class, which picks its
 * behaviour from a fixed branch number. Branch 0 takes charge-point details and adjusts the
 * charger number and the country-dependent section. Branch 1 shows a fixed error when told to.
 * Branch 2 receives the invoice and writes every section of the fragment's binding: dates,
 * station, discounts, savings, payment method, per-product tax rows, the layout for each recharge
 * type, and the Compose content and invoice button. Any other branch treats the value as an
 * AppError. Each branch reads and writes state only on the shared fragment.
 */
package zenlatra

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.card.options.ClickDispatcher
import app.dialog.applyErrorTint
import app.dialog.formatTwoDecimals
import app.dialog.hideAll
import app.dialog.hideView
import app.dialog.setCardDrawable
import app.dialog.setConnectorText
import app.dialog.showAll
import app.dialog.showView
import app.dialog.toInvoiceSummary
import app.dialog.toStyledText
import app.error.ErrorDisplayer
import app.invoice.InvoiceContentLambda
import app.ui2.DateFormatter
import validation.Validators
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda
import databinding.PaymentDetailsItemBinding
import errors.AppError
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * One instance serves one observed stream: the branch given at construction fixes which cast and
 * which screen update invoke applies for the object's whole life. Lambda<Unit>(1) declares a
 * single-argument function, matching Function1.
 */
class DetalleMovimientoObserver(
    val fragment: DetalleMovimientoFragment,
    val branch: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Casts value to the type its branch expects; a value of another type fails the cast before
     * the screen is touched.
     */
    override fun invoke(value: Any?): Unit {
        when (branch) {
            0 -> {
                // A nullable cast, so a null emission passes through without changing the screen.
                val details = value as ChargePointDetailModel?
                if (details != null) {
                    // Runs before the country and charger fields, whatever values those fields
                    // hold.
                    fragment.onChargePointLoaded()

                    // When country is null the CEME views are left as they were; "PT" shows the
                    // title and any other code hides the section.
                    details.country?.let { country ->
                        if (country == "PT") {
                            fragment.binding.tvCemeTitle.showView()
                        } else {
                            fragment.hideCemeSection()
                        }
                    }
                    // Only the first charger is used; an empty or null list leaves tvNumero
                    // unchanged.
                    details.chargers?.firstOrNull()?.let { charger ->
                        fragment.binding.tvNumero.setText(charger.chargerID)
                    }
                }
                Unit
            }
            1 -> {
                // A non-null cast, so this branch expects an actual Boolean; false does nothing.
                val showError = value as Boolean
                if (showError) {
                    // Always reports the same fixed code, with empty second and third fields,
                    // whatever caused the flag.
                    ErrorDisplayer.display(
                        fragment,
                        Error("80001", "", "")
                    )
                }
                Unit
            }
            2 -> {
                // The loading indicator is hidden even when the invoice is null, so a null result
                // only ends the loading state.
                val invoice = value as Invoice?
                fragment.hideLoading()

                if (invoice != null) {
                    // Stored on the fragment before the recharge-type lookups below, which pass
                    // the same stationID on.
                    fragment.stationId = invoice.stationID

                    // Date and time both come from tsInsert, split by two patterns into separate
                    // views.
                    fragment.binding.tvFecha.setText(
                        DateFormatter.format(invoice.tsInsert, "dd/MM/yyyy")
                    )
                    fragment.binding.tvHora.setText(
                        DateFormatter.format(invoice.tsInsert, "HH:mm:ss")
                    )
                    fragment.binding.tvStationName.setText(invoice.stationName)
                    fragment.binding.tvStationAddress.setText(invoice.stationAddress)
                    fragment.binding.tvStationReference.setText(
                        fragment.getString(
                            R.string.invoice_details_reference,
                            invoice.stationID
                        )
                    )

                    // The euro_nospace resource acts as the format string, with the already
                    // formatted total put into it.
                    fragment.binding.referenceLabel.setText(
                        String.format(fragment.getString(R.string.euro_nospace), invoice.formattedTotal)
                    )
                    String.format(
                        fragment.getString(R.string.label_points_shorten), Validators.formatDecimal(
                            invoice.netPointsUsedQuantity
                        )
                    )

                    // pay is a var because the state-bonus block below reuses it for a different
                    // amount.
                    var pay = String.format(
                        fragment.getString(R.string.euro_nospace),
                        Validators.formatCents(invoice.pointsUsedAmount)
                    )
                    // The points row and its divider are only ever shown here, never hidden, so
                    // with zero points used they keep their layout state.
                    if (invoice.netPointsUsedQuantity > 0) {
                        fragment.binding.pointsValue.setText(pay)
                        fragment.binding.dividerPagoPtos.showView()
                        fragment.binding.tvRowPagoPuntos.showView()
                    }

                    // Type 2 sets cardPayment to true and type 1 sets it to false; a null or any
                    // other type leaves the fragment's current value.
                    val payMethodType = invoice.payMethod?.type
                    if (payMethodType == null || payMethodType != 2) {
                        if (payMethodType != null && payMethodType == 1) {
                            fragment.cardPayment = false
                        }
                    } else {
                        fragment.cardPayment = true
                    }

                    // With no user id, no station or charge-point request is made.
                    val userId = fragment.user.id
                    if (userId != null) {
                        // Types 1 and 4 open station details with the same arguments; type 2
                        // fetches the charge point through the view model; any other type requests
                        // nothing.
                        when (invoice.rechargeType) {
                            1 -> fragment.stationDetailsAction.openStationDetails(
                                invoice.stationID,
                                userId,
                                true
                            )

                            2 -> fragment.chargePointViewModel.value.fetchChargePoint2(
                                invoice.stationID,
                                userId
                            )

                            4 -> fragment.stationDetailsAction.openStationDetails(
                                invoice.stationID,
                                userId,
                                true
                            )
                        }
                    }

                    // Only the first DECO or DTO_DECO discount is used; later matches are ignored.
                    val discount1 = invoice.discounts.firstOrNull {
                        it.discountType == Invoice.InvoiceDiscount.DiscountType.DECO ||
                                it.discountType == Invoice.InvoiceDiscount.DiscountType.DTO_DECO
                    }

                    discount1?.let {
                        val cash = it.amount
                        // The same six views make up both the detail row and the summary row, so
                        // one list shows or hides them together.
                        val views = listOf(
                            fragment.binding.trDecoDiscount,
                            fragment.binding.tvDecoDiscountTitle,
                            fragment.binding.tvDecoDiscountNumber,
                            fragment.binding.trSummaryDecoDiscount,
                            fragment.binding.tvSummaryDecoDiscountTitle,
                            fragment.binding.tvSummaryDecoDiscountNumber
                        )

                        // An amount of 125 is passed as 125 to formatCents, and the euro sign is
                        // appended to its result; zero or less hides all six views.
                        if (cash > 0) {
                            val formattedCash = Validators.formatCents(cash) + "\u20ac"
                            fragment.binding.tvDecoDiscountNumber.setText(formattedCash)
                            fragment.binding.tvSummaryDecoDiscountNumber.setText(formattedCash)
                            views.showAll()
                            // Shares the divider with the points row, so a DECO discount shows it
                            // even when no points were used.
                            fragment.binding.dividerPagoPtos.showView()
                        } else {
                            views.hideAll()
                        }
                    }

                    // The discount field decides whether the row appears, but the figure shown is
                    // discountTotal.
                    if (invoice.discount > 0) {
                        fragment.binding.trDirectDiscount.showView()
                        fragment.binding.tvDirectDiscountTitle.setText(fragment.getString(R.string.discount))
                        fragment.binding.tvDirectDiscountNumber.setText(
                            Validators.formatCents(invoice.discountTotal) + "\u20ac"
                        )
                    } else {
                        fragment.binding.trDirectDiscount.hideView()
                    }

                    // The same formatted bonus goes into both the bonus row and its
                    // savings-section row.
                    if (invoice.stateBonus > 0) {
                        pay = String.format(
                            fragment.getString(R.string.euro_nospace),
                            Validators.formatCents(invoice.stateBonus)
                        )
                        fragment.binding.trStatalBonification.showView()
                        fragment.binding.viewSeparatorBonif.showView()

                        fragment.binding.trStatalBonificationSaving.showView()
                        fragment.binding.tvStatalBonification.text = pay
                        fragment.binding.tvStatalBonificationSaving.text = pay
                    } else {
                        fragment.binding.trStatalBonification.hideView()
                        fragment.binding.viewSeparatorBonif.hideView()
                        fragment.binding.trStatalBonificationSaving.hideView()
                    }

                    // The savings block is hidden only when all five sources are absent: discount,
                    // state bonus, loyalty earnings for a loyalty user, voucher and an active
                    // alliance. Any one of them shows it.
                    if (invoice.discount <= 0 && invoice.stateBonus <= 0 && (!(fragment.user.hasLoyalty == true) || invoice.netOfPointsEarned <= 0) && invoice.voucher == null && (invoice.alliance == null || !invoice.alliance!!.hasAlliance)) {
                        fragment.binding.llSaving.hideView()
                    } else {
                        fragment.binding.llSaving.showView()
                    }

                    // The total saving adds stateBonus and discountTotal before formatting; a
                    // stateBonus of 150 with a discountTotal of 200 passes 350 to formatCents.
                    if (invoice.discountTotal > 0) {
                        fragment.binding.tvSavingNumber.setText(
                            Validators.formatCents(invoice.stateBonus + invoice.discountTotal) + "\u20ac"
                        )
                    } else {
                        fragment.binding.tvSavingNumber.hideView()
                    }

                    // The total-to-pay row is shown for every invoice, regardless of recharge
                    // type.
                    fragment.binding.trTotalOfPay.showView()
                    fragment.binding.viewSeparatorTotalToPay.showView()
                    fragment.binding.tvTotalOfPay.setText(
                        String.format(
                            fragment.getString(R.string.euro_nospace),
                            Validators.formatCents(invoice.totalOfPay)
                        )
                    )

                    // Hidden first so that a later invoice without loyalty earnings does not keep
                    // a row shown for an earlier one.
                    fragment.binding.trLoyaltySaving.hideView()
                    if (fragment.user.hasLoyalty == true && invoice.netOfPointsEarned > 0) {
                        fragment.binding.trLoyaltySaving.showView()
                        fragment.binding.tvLoyaltySavingTitle.setText(fragment.getString(R.string.you_saved))
                        fragment.binding.tvLoyaltySavingNumber.setText(
                            String.format(
                                fragment.getString(R.string.euro_nospace),
                                Validators.formatCents(invoice.netOfPointsEarned)
                            )
                        )
                    }

                    if (invoice.rechargeType == 2 && invoice.subscription != null) {
                        fragment.binding.llSaving.showView()
                        val number: Number? = invoice.subscription!!.discount
                        if (number != null) {
                            val doubleValue: Double = number.toDouble()
                            fragment.binding.tvSavingNumber.showView()
                            // Formats the subscription discount as a plain number with two
                            // decimals, not as cents, followed by a space and the euro sign.
                            fragment.binding.tvSavingNumber.setText(formatTwoDecimals(doubleValue) + " \u20ac")
                            fragment.binding.trSubsDiscount.showView()
                            fragment.binding.tvSubsDiscount.setText(formatTwoDecimals(doubleValue) + " \u20ac")
                        }
                    }

                    // The summary supplies the label, details and card brand used in the
                    // payment-method block.
                    val summary = invoice.toInvoiceSummary(fragment.requireContext())
                    val isCash = invoice.cashPayment == true

                    fragment.binding.apply {
                        if (isCash) {
                            tvPaymentMethod.text = summary.paymentMethodLabel
                            tvTarjetaPan.text = summary.paymentDetails
                        } else {
                            // The let block ends with a property assignment, so it yields Unit and
                            // hasCard is null only when bankCard itself is null.
                            val hasCard = invoice.bankCard?.let {
                                if (it.isCobrand == true) {
                                    tvPaymentMethod.text =
                                        fragment.getString(R.string.section_your_invoice_payed_cobrand)
                                } else {
                                    tvPaymentMethod.text = summary.paymentMethodLabel
                                }
                                tvTarjetaPan.setCardDrawable(summary.brandCard)
                                tvTarjetaPan.text = summary.paymentDetails
                            }
                            // With no bank card on a non-cash invoice, the payment is shown as MB
                            // WAY using the pay method's alias.
                            if (hasCard == null) {
                                tvPaymentMethod.text = fragment.getString(R.string.section_payed_mbway)
                                tvTarjetaPan.setCardDrawable("MBWAY_SMALL")
                                tvTarjetaPan.text = invoice.payMethod?.alias
                            }
                        }
                    }

                    val from = LayoutInflater.from(fragment.context)
                    val parent = fragment.binding.tlSummary
                    var productsTax = false
                    // Only the first product's tax decides the footer note and whether the
                    // total-tax row stays visible.
                    val tax = invoice.products?.firstOrNull()?.tax
                    if (tax != null) {
                        fragment.binding.footerText.setText(
                            fragment.getString(
                                R.string.table_footer_nota,
                                tax.name
                            )
                        )
                        productsTax = true
                    }

                    if (!productsTax) {
                        fragment.binding.trTotalTaxAmount.hideView()
                    }

                    // Products are reversed and each row is inserted at index 0, which restores
                    // the original order at the top: for A, B, C the inserts are C, then B, then
                    // A, giving A, B, C above any existing rows.
                    val productsList: List<Invoice.InvoiceProduct>? = invoice.products?.reversed()
                    if (productsList != null) {
                        for (product in productsList) {
                            // The loop stops at the first product without a tax, counting from the
                            // end of the list, so no earlier product gets a row after that.
                            val productTax = product.tax ?: break
                            // Inflated without attaching, because the row is added explicitly at
                            // index 0 below.
                            val itemBinding = PaymentDetailsItemBinding.inflate(from, parent, false)
                            itemBinding.grossAmountText.setText(
                                String.format(
                                    fragment.getString(R.string.euro_nospace),
                                    Validators.formatCents(product.grossAmount)
                                )
                            )
                            // Subscription and hub recharge types use fixed headings; other types
                            // ask the fragment to name the product.
                            itemBinding.productText.setText(
                                when (invoice.rechargeType) {
                                    2 -> fragment.getString(R.string.invoice_details_subscription_header_charge)
                                    5 -> fragment.getString(R.string.hub_title)
                                    6 -> fragment.getString(R.string.hub_title)
                                    else -> fragment.productName(product)
                                }
                            )
                            itemBinding.amountText.setText(
                                fragment.getString(
                                    R.string.euro_nospace,
                                    Validators.formatCents(product.amount)
                                )
                            )
                            // A whole-number rate drops the decimals, so 21.0 shows as 21% and 6.5
                            // shows as 6.5%, placed after the tax name.
                            itemBinding.taxPercentText.setText(
                                String.format(
                                    Locale.getDefault(),
                                    "%s %s",
                                    productTax.name,
                                    String.format(
                                        Locale.getDefault(),
                                        if (productTax.value % 1.0 == 0.0) "%.0f%%" else "%.1f%%",
                                        productTax.value
                                    )
                                )
                            )
                            // The tax amount is divided by 100 before being formatted as money.
                            itemBinding.taxAmountText.setText(
                                String.format(
                                    fragment.getString(R.string.euro_nospace),
                                    Validators.formatMoney((productTax.amount / 100).toDouble())
                                )
                            )

                            parent.addView(itemBinding.root, 0)
                        }
                    }

                    // The remaining layout depends on rechargeType; types not listed here, such as
                    // 3, keep the layout as inflated.
                    when (invoice.rechargeType) {
                        1 -> {
                            fragment.binding.tvSubscription.hideView()
                            fragment.binding.statusValue.text = fragment.getString(2132017771)
                            fragment.binding.tvNumeroTitle.text = fragment.getString(R.string.error_session_exceeded_cause)
                            fragment.binding.tvProductoTitle.text = fragment.getString(R.string.error_session_exceeded_solution)
                            fragment.binding.tvPrecioTitle.text = fragment.getString(R.string.top_note)
                            fragment.binding.tvCantidadTitle.text = fragment.getString(R.string.invoice_details_subscription_header_contact)
                            fragment.showInvoiceDetails(invoice)
                        }
                        2 -> {
                            fragment.binding.apply {
                                statusValue.text = fragment.getString(2132017771)
                                tvNumeroTitle.text = fragment.getString(R.string.invoice_details_note)
                                tvProductoTitle.text = fragment.getString(R.string.invoice_details_cause)
                                tvPrecioTitle.text = fragment.getString(R.string.invoice_details_plan_id)
                                tvCantidadTitle.text = fragment.getString(R.string.invoice_details_solution)

                                // The subscription row and the code title both depend on whether a
                                // subscription is present.
                                trSubscription.visibility = if (invoice.subscription != null) View.VISIBLE else View.GONE
                                tvSubscription.text = invoice.subscription?.name

                                if (invoice.subscription != null) {
                                    tvTarjetaTitle.text = fragment.getString(R.string.invoice_details_subscription_code)
                                    // Shows only the last eight characters of the reference, so
                                    // "ABC123456789" becomes "23456789".
                                    tvTarjetaPan.text = invoice.subscription!!.reference?.takeLast(8)
                                } else {
                                    tvTarjetaTitle.text = fragment.getString(R.string.invoice_details_subscription_state)
                                }

                                tvProducto.setConnectorText("${invoice.evse?.plugNumber}")
                                trChargerType.showView()
                                tvChargerType.setConnectorText(invoice.evse?.plug)
                                tvPrecio.text = String.format(
                                    fragment.getString(R.string.euroXKilowatts_nospace),
                                    invoice.evse?.pricePerUnit?.let { Validators.formatMoney(it) }
                                )
                                // kWh consumed is shown through applyErrorTint; with no evse the
                                // text is set to null.
                                tvCantidad.text = invoice.evse?.kwhConsumed?.let { applyErrorTint(it) }

                                val alliance = invoice.alliance
                                // The alliance saving is only ever shown here, never hidden, for
                                // type 2.
                                if (alliance != null && alliance.hasAlliance) {
                                    llAllianceSaving.showView()
                                    val allianceAmount = alliance.allianceAmount
                                    tvAllianceSaving.text = "${Validators.formatMoney(allianceAmount)}\u20ac"
                                }

                                invoice.voucher?.let { voucher ->
                                    llVoucherSaving.showView()
                                    tvVoucherTitle.text = voucher.title

                                    // paidValue is divided by 100 before formatting, so 250 gives
                                    // 2.5 plus the euro sign. kwhUsed adds a suffix such as "
                                    // (12.0kWh)"; without it there is no suffix.
                                    voucher.paidValue?.let { paidValue ->
                                        val amountText =
                                            "${Validators.formatMoney(paidValue.toFloat().toDouble() / 100)}\u20ac" +
                                                    (voucher.kwhUsed?.let { " (${it.toFloat()}kWh)" }
                                                        ?: "")
                                        // The whole amount text is passed as the part to style, so
                                        // all of it gets the same styling.
                                        tvVoucherSaving.text =
                                            toStyledText(fragment.requireContext(), amountText, listOf(amountText))
                                    }
                                }

                                // Marks the active subscription with a leading minus before the
                                // two-decimal discount.
                                invoice.subscription?.let {
                                    viewSeparatorSubs.showView()
                                    trSubsActive.showView()

                                    it.discount?.let { discount ->
                                        val doubleValue = discount.toDouble()
                                        tvSubsActive.text = "- ${formatTwoDecimals(doubleValue)} \u20ac"
                                    }
                                }
                            }
                        }
                        4 -> {
                            fragment.binding.apply {
                                // With refuel details the fragment fills the rows. Without them,
                                // each value view's parent that is a ViewGroup is hidden, which
                                // removes those rows.
                                if (invoice.refuelDetails != null) {
                                    fragment.showInvoiceDetails(invoice)
                                } else {
                                    listOf(
                                        tvNumero.parent,
                                        tvProducto.parent,
                                        tvPrecio.parent,
                                        tvCantidad.parent
                                    ).forEach { view ->
                                        if (view is ViewGroup) {
                                            view.hideView()
                                        }
                                    }
                                }
                                // These three rows are hidden whenever the invoice reports no
                                // positive product amount, even when refuel details were shown
                                // above.
                                if (!invoice.hasPositiveProductAmount()) {
                                    trNumero.hideView()
                                    trProducto.hideView()
                                    trPrecio.hideView()
                                }
                                trChargerType.hideView()
                            }
                        }
                        // Hub subscriptions reuse the date, time, number, product and price rows
                        // as labelled subscription fields and hide the charge-specific sections.
                        5, 6 -> {
                            fragment.binding.llInfo.hideView()
                            fragment.binding.titleInfo.hideView()
                            fragment.binding.trSubscription.hideView()
                            fragment.binding.trChargerType.hideView()
                            fragment.binding.statusValue.text = fragment.getString(2132019133)
                            fragment.binding.tvFechaTitle.text = fragment.getString(2132019136)
                            fragment.binding.tvHoraTitle.text = fragment.getString(2132019143)
                            fragment.binding.tvNumeroTitle.text = fragment.getString(2132019131)
                            fragment.binding.tvProductoTitle.text = fragment.getString(2132019130)
                            fragment.binding.tvPrecioTitle.text = fragment.getString(2132019139)
                            fragment.binding.trCarga.hideView()
                            fragment.binding.trVigenciaSuscripcion.showView()
                            fragment.binding.trDuracionServicio.showView()
                            fragment.binding.trFrecuenciaCobro.showView()
                            fragment.binding.trFechaUltimaFacturacion.showView()

                            // Only 5 or 6 reach this point, so the empty fallback is never used.
                            fragment.binding.tvFecha.text = when (invoice.rechargeType) {
                                5 -> fragment.getString(2132019135)
                                6 -> fragment.getString(2132019134)
                                else -> ""
                            }
                            fragment.binding.tvHora.text = invoice.subscription?.name
                            fragment.binding.tvNumero.text = invoice.subscription?.planName
                            fragment.binding.tvProducto.text =
                                if (invoice.subscription?.country == "ES") fragment.getString(2132019129) else ""
                            fragment.binding.tvPrecio.text =
                                if (invoice.subscription?.autoRenewal == true) fragment.getString(2132019138)
                                else fragment.getString(2132019137)
                            fragment.binding.tvFrecuenciaCobro.text = invoice.subscription?.billingFrequency
                            fragment.binding.tvTarjetaPan.text = invoice.subscription?.reference?.takeLast(8)
                            fragment.binding.tvVigenciaSuscripcion.text = invoice.subscription?.validUntil
                            // The raw validUntil text set just above is replaced by the formatted
                            // message when present. The pattern needs milliseconds and a numeric
                            // offset such as +0100; a string not matching it throws
                            // DateTimeParseException, which nothing here catches.
                            invoice.subscription?.validUntil?.let { validUntil ->
                                // Server dates come as ISO timestamps; only the day is shown
                                val formattedDate = LocalDateTime.parse(
                                    validUntil,
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                ).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                                fragment.binding.tvVigenciaSuscripcion.text =
                                    fragment.getString(2132019144, formattedDate)
                            }
                            fragment.binding.tvDuracionServicio.text =
                                fragment.getString(2132019140, invoice.subscription?.duration)
                            // Follows the same parse pattern and the same failure rule as
                            // validUntil, and shows only day/month/year.
                            invoice.subscription?.lastBillingDate?.let { lastBillingDate ->
                                fragment.binding.tvFechaUltimaFacturacion.text = LocalDateTime.parse(
                                    lastBillingDate,
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                ).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                            }
                        }
                    }

                    // Only type 4 counts as a refuel for the Compose invoice content.
                    val isRefuel = invoice.rechargeType == 4

                    // setContent replaces any earlier composition, so each emitted invoice
                    // rebuilds both Compose areas.
                    fragment.binding.composeMgm.setContent(
                        composableLambdaInstance(-1862967934, true, MgmButtonLambda(fragment, 4))
                    )

                    fragment.binding.composeContent.setContent(
                        composableLambdaInstance(-1830555157, true, InvoiceContentLambda(2, fragment, invoice, isRefuel))
                    )

                    // A new listener replaces the previous one, so the button acts on the latest
                    // invoice.
                    fragment.binding.btnInvoice.setOnClickListener(ClickDispatcher(16, fragment, invoice))
                }
                Unit
            }
            else -> {
                // Any branch other than 0, 1 and 2 lands here, so its value has to be an AppError.
                val t = value as AppError
                // Loading is hidden before the error appears, matching the invoice branch.
                fragment.hideLoading()
                fragment.showAppError(t)
                Unit
            }
        }
    }
}
