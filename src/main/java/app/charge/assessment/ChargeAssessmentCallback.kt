/*
 * Fills the charge assessment screen of a ChargeAssessmentFragment from the value that an
 * asynchronous step passes to invoke. The id chosen at construction decides how that value is
 * read. Id 0 treats it as an AppError to show. Id 1 treats it as the concatenated PAN string that
 * ChargeAssessmentAction later submits with the rating. Any other id treats it as an optional
 * Invoice. The invoice's station id and the invoice itself are stored on the fragment, and the
 * totals, discounts, points, card and plug details are written into the binding. Every branch
 * hides the loading indicator first, so a callback must arrive for the indicator to go away.
 */
package app.charge.assessment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.dialog.buildStyledText as boldSubstrings
import app.dialog.hideAll
import app.dialog.hideView
import app.dialog.removeSpaces
import app.dialog.setCardImage
import app.dialog.setConnectorName as setConnectorText
import app.dialog.showAll
import app.dialog.showView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.valoracion.ChargeAssessmentFragment
import errors.AppError
import formatting.formatCents
import formatting.formatMoney

class ChargeAssessmentCallback(private val fragment: ChargeAssessmentFragment, private val id:Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {

        when (id) {
            0 -> {
                // The value must be an AppError here; any other type makes the cast throw before
                // the loading indicator is hidden.
                val error = value as AppError
                fragment.hideLoading()
                fragment.showAppError(error)
            }

            1 -> {
                // This stored string is what ChargeAssessmentAction passes to submitRating as the
                // card identifier.
                fragment.concatenatedPAN = value as String
                fragment.hideLoading()
            }

            else -> {
                // A null invoice only hides loading, and the content view stays as it was.
                val invoice = value as Invoice?

                fragment.hideLoading()
                invoice?.let {

                    showView(fragment.binding.svContent)

                    // The station id stored here is what the finish action checks before it
                    // submits a rating.
                    fragment.stationId = it.stationID
                    fragment.invoice = it

                    // The paid total is formatted in cents through formatCents, inserted into the
                    // euro_nospace format string and prefixed with the s_payment text.
                    fragment.binding.tvTotalPaid.text =
                        "${fragment.getString(R.string.s_payment)} ${
                            java.lang.String.format(
                                fragment.getString(R.string.euro_nospace),
                                it.totalOfPay.formatCents()
                            )
                        }"
                    fragment.binding.tvDiscountLabel.text =
                        fragment.getString(R.string.balance_category_label)
                    fragment.binding.tvPointsEarnedLabel.text =
                        fragment.getString(R.string.points_earned_label)

                    val discount = it.discount
                    val discountViews = listOf(fragment.binding.tvDiscountLabel, fragment.binding.tvDiscount)
                    // Only a strictly positive discount shows its label and value; zero or a
                    // negative amount hides both.
                    if (discount > 0) {
                        fragment.binding.tvDiscount.text =
                            "${discount.formatCents()}€"
                        discountViews.showAll()
                    } else {
                        discountViews.hideAll()
                    }

                    val stateBonus = it.stateBonus
                    val stateBonusViews = listOf(fragment.binding.tvStateBonusLabel, fragment.binding.tvStateBonus)
                    // The state bonus follows the same rule: when it is greater than zero, it is
                    // formatted with the same euro string as the total.
                    if (stateBonus > 0) {
                        fragment.binding.tvStateBonus.text = java.lang.String.format(
                            fragment.getString(R.string.euro_nospace),
                            stateBonus.formatCents()
                        )
                        stateBonusViews.showAll()
                    } else {
                        stateBonusViews.hideAll()
                    }

                    val pointEarned = it.netOfPointsEarned
                    val vPointEarned = listOf(fragment.binding.tvPointsEarnedLabel, fragment.binding.tvPointsEarned)
                    // Points earned are formatted as an amount with formatCents, not as a count,
                    // and are hidden when they are zero or less.
                    if (pointEarned > 0) {
                        fragment.binding.tvPointsEarned.text = java.lang.String.format(
                            fragment.getString(R.string.euro_nospace),
                            pointEarned.formatCents()
                        )
                        vPointEarned.showAll()
                    } else {
                        vPointEarned.hideAll()
                    }

                    val pointUsedCount = it.netPointsUsedQuantity
                    val pointUsedLayout = fragment.binding.trUsedPoints
                    // Used points appear only for loyalty users with a positive count, and they
                    // are shown as a raw integer.
                    if (pointUsedCount > 0 && fragment.user.hasLoyalty) {
                        fragment.binding.tvUsedPoints.text = pointUsedCount.toString()
                        showView(pointUsedLayout)
                    } else {
                        hideView(pointUsedLayout)
                    }

                    // Loyalty users see the savings text view; for everyone else it is hidden.
                    if (fragment.user.hasLoyalty) {
                        val endCodeText = fragment.getString(R.string.valoracion_label_you_saved_carrefour)
                        val spannableString = SpannableStringBuilder(endCodeText)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            endCodeText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        fragment.requireContext().boldSubstrings(
                            fragment.getText(R.string.s_title_dialog).toString(),
                            listOf(fragment.getText(R.string.valoracion_label_you_saved_carrefour).toString())
                        )
                        showView(fragment.binding.tvCarrefour)
                    } else {
                        hideView(fragment.binding.tvCarrefour)
                    }

                    // Valor total recarga = total_descuento + neto_estados
                    fragment.binding.tvTotalCharge.text =
                        "${(it.discountTotal + it.stateBonus).formatCents()}€"

                    // When there is no bank card, the card row is neither shown nor hidden here,
                    // so it keeps its previous visibility.
                    val brandTwo = it.bankCard

                    brandTwo?.let { card ->
                        val cardView = fragment.binding.rowTarjeta
                        showView(cardView)

                        // Spaces are stripped before the last four characters are taken, so "1234
                        // 5678 9012 3456" becomes "**** 3456".
                        fragment.binding.tvCardNumber.text = if (card.pan != null) {
                            "**** ${
                                card.pan?.removeSpaces()?.takeLast(4)
                            }"
                        } else {
                            "****"
                        }
                        setCardImage(
                            fragment.binding.ivCardBrand,
                            card.brand
                        )
                    }

                    // Plug, price, alliance and voucher details are written only for recharge type
                    // 2; other types leave those views as they were.
                    if (it.rechargeType == 2) {
                        fragment.setupScreenAnalytics(
                            ChargeAssessmentFragment.createScreenModel()
                        )

                        fragment.binding.tvHeader.text =
                            fragment.getString(R.string.welnevo_charge_preauthorization)
                        fragment.binding.tvPlugLabel.text =
                            fragment.getString(R.string.a_station_label)
                        // With no evse this shows empty text, as the nullable value falls back to
                        // an empty string.
                        fragment.binding.tvPlugNumber.text =
                            it.evse?.plugNumber?.toString().orEmpty()

                        // The connector text comes from the evse plug through setConnectorText,
                        // which receives null when there is no evse.
                        fragment.binding.tvConnectorLabel.text =
                            fragment.getString(R.string.pm_connector)

                        fragment.binding.tvTipo.setConnectorText(
                            it.evse?.plug
                        )

                        fragment.binding.tvPriceLabel.text =
                            fragment.getString(R.string.s_price)
                        fragment.binding.tvPrice.text = java.lang.String.format(
                            fragment.getString(R.string.euroXKilowatts),
                            it.evse?.pricePerUnit?.formatMoney()
                        )

                        // The CEME title row is only ever shown here, never hidden.
                        if (fragment.isCeme) {
                            showView(fragment.binding.trCemeTitle)
                        }

                        // Mostrar información de Alianza
                        it.alliance?.let { alliance ->
                            showView(fragment.binding.llAllianceDiscount)
                            fragment.binding.tvAllianceDiscount.text =
                                "${alliance.allianceAmount.formatMoney()}€"
                        }

                        // Mostrar información de Voucher
                        it.voucher?.let { voucher ->
                            showView(fragment.binding.llVoucherDiscount)
                            // The voucher row is shown even when paidValue is null, and in that
                            // case its title and amount texts stay unchanged.
                            voucher.paidValue?.let { paidValue ->
                                val paidValueFormatted =
                                    "${paidValue.toFloat().toDouble().div(100).formatMoney()}€"
                                val paidDetails =
                                    "$paidValueFormatted (${voucher.currentValue}kWh)"

                                fragment.binding.tvVoucherTitle.text =
                                    voucher.title
                                // For example, a paid value of 250 and a current value of 12 give
                                // the formatted amount followed by "(12kWh)", with only the amount
                                // part in bold.
                                fragment.binding.tvVoucherDiscount.text =
                                    fragment.requireContext().boldSubstrings(
                                        paidDetails,
                                        listOf(paidValueFormatted)
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}
