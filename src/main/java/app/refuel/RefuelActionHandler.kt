/*
 * Dispatches fragment actions by number. Action 0 is the pay button: it checks the pump, nozzle,
 * amount and payment method, and marks each invalid field in coral. If all checks pass, it either
 * opens a pre-authorization dialog for a full tank or submits the fueling directly. Actions 1, 2
 * and the default only track analytics events. Action 3 clears the toast message and re-renders
 * the card. RefuelComposeHandler wires action 0 to the pay button and action 3 to the toast's end,
 * and the dialog built here uses action 4 as its dismiss callback.
 */
package app.refuel

import app.dialog.applyAltStrokeBackground
import app.dialog.showView
import app.dialog2.ButtonDialogFragment
import app.ui.binding.RefuelStationBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import app.engine.StringFormatter
import app.ui2.SessionManager2

// ── Action handlers ──────────────────────────────────────────────────

class RefuelActionHandler(
    private val fragment: RefuelStationFragment,
    private val action: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (action) {
            0 -> {
                // pay
                fragment.evteRoViewModel.trackEvent("repostaje", "clic boton", "pagar", fragment.pref.stationName ?: "")

                // Every check runs even after one fails, so all invalid fields are highlighted in
                // a single tap; allValid only gates the final step.
                var allValid = true

                // Pump validation
                if (fragment.pump == null) {
                    (fragment.binding as RefuelStationBinding).tvPump.setTextColor(fragment.requireContext().getColor(R.color.coral))
                    allValid = false
                }

                // Nozzle validation
                if (fragment.nozzle == null) {
                    (fragment.binding as RefuelStationBinding).tvNozzle.setTextColor(fragment.requireContext().getColor(R.color.coral))
                    allValid = false
                }

                // Fuel amount validation
                if (!(fragment.binding as RefuelStationBinding).swFillTank.isChecked()) {
                    // The euro sign is removed so that only the number is left for parsing.
                    val amountText = (fragment.binding as RefuelStationBinding).etImporte.getText()
                        .toString()
                        .replace("\u20ac", "")
                        .trim()
                    if (amountText.isNotEmpty()) {
                        // Converts euros to cents. A comma separator becomes a dot, text that does
                        // not parse counts as 0.0, and the result is rounded. For example, "12,50
                        // €" gives 12.5 and then 1250 cents, while "abc" gives 0.
                        fragment.amount = Math.round((amountText.replace(',', '.').toDoubleOrNull() ?: 0.0) * 100).toInt()
                        val amountInCents = fragment.amount
                        // Zero covers both a typed 0 and text that failed to parse; both show the
                        // same error.
                        if (amountInCents == 0) {
                            (fragment.binding as RefuelStationBinding).etImporte.setTextColor(fragment.requireContext().getColor(R.color.coral))
                            (fragment.binding as RefuelStationBinding).tvErrorImporte.setText(fragment.getString(R.string.msg_import_diesel_error_0))
                            showView((fragment.binding as RefuelStationBinding).tvErrorImporte)
                            allValid = false
                        }
                        // Amounts above 20000 cents get the upper-limit error. For example, 200,01
                        // becomes 20001 and is rejected, while exactly 200 (20000 cents) passes.
                        if (amountInCents != null && amountInCents > 20000) {
                            (fragment.binding as RefuelStationBinding).etImporte.setTextColor(fragment.requireContext().getColor(R.color.coral))
                            (fragment.binding as RefuelStationBinding).tvErrorImporte.setText(fragment.getString(R.string.msg_import_diesel_error))
                            showView((fragment.binding as RefuelStationBinding).tvErrorImporte)
                            allValid = false
                        }
                    } else {
                        (fragment.binding as RefuelStationBinding).etImporte.setTextColor(fragment.requireContext().getColor(R.color.coral))
                        (fragment.binding as RefuelStationBinding).etImporte.setHintTextColor(fragment.requireContext().getColor(R.color.coral))
                        (fragment.binding as RefuelStationBinding).tvErrorImporte.setText(fragment.getString(R.string.msg_import_diesel_error_0))
                        showView((fragment.binding as RefuelStationBinding).tvErrorImporte)
                        allValid = false
                    }
                } else {
                    // With fill tank on, the typed amount is ignored and the session's maximum
                    // refuel amount in cents is used.
                    fragment.amount = SessionManager2.getInstance().settings.maxRefuelAmountInCents
                }

                // Payment method validation
                if (fragment.payMethod == null) {
                    val cardEmpty = (fragment.binding as RefuelStationBinding).llCardEmpty
                    cardEmpty.applyAltStrokeBackground()
                    (fragment.binding as RefuelStationBinding).ivCard.setImageResource(R.drawable.pinkfilad)
                    (fragment.binding as RefuelStationBinding).tvCard.setTextColor(fragment.requireContext().getColor(R.color.coral))
                    allValid = false
                }

                if (allValid) {
                    // For a full tank the user must first confirm in a dialog that shows the
                    // maximum amount; the dialog's pay button then calls submitFueling.
                    if ((fragment.binding as RefuelStationBinding).swFillTank.isChecked()) {
                        val ctx = fragment.requireContext()
                        val dialog = ButtonDialogFragment()
                        dialog.titleText = ctx.getString(R.string.remote_fuel_title1)
                        // The session's maximum amount is inserted into the subtitle's format
                        // string as its only argument.
                        dialog.subtitleText = StringFormatter.format(
                            arrayOf(
                                SessionManager2.getInstance().settings.maxRefuelAmount.toString()
                            ), 1, ctx.getString(R.string.remote_fuel_text4), "format(...)"
                        )
                        dialog.bodyText = ctx.getString(R.string.remote_fuel_text5)
                        dialog.primaryButton =
                            Pair(ctx.getString(R.string.label_pay), PreAuthDialogHandler(fragment, dialog, 0))
                        dialog.secondaryButton =
                            Pair(ctx.getString(R.string.btn_cancel), PreAuthDialogHandler(fragment, dialog, 1))
                        // Closing the dialog runs this class with action 4, which falls into the
                        // default branch and only tracks the close event.
                        dialog.onDismissed = RefuelActionHandler(fragment, 4)
                        dialog.show(fragment.parentFragmentManager, "dialogPreAuth")

                    } else {
                        fragment.submitFueling()

                    }
                }
            }

            1 -> {
                fragment.evteRoViewModel.trackEvent("navigation", "clic icono", "vas a disvincular tu tarjeta carrefour_cerrar", fragment.pref.stationName ?: "")

            }

            2 -> {
                fragment.evteRoViewModel.trackEvent("navigation", "clic icono", "vas a disvincular tu tarjeta carrefour_cancelar", fragment.pref.stationName ?: "")

            }

            3 -> {
                fragment.evteRoViewModel.toastMessage.value = null
                fragment.renderUnlinkedCard(false)
            }

            else -> {
                // Reached by action 4 from the pre-auth dialog's dismiss callback and by any other
                // number not matched above.
                fragment.evteRoViewModel.trackEvent("navigation", "clic boton", "comprobaci\u00f3n de saldo_cerrar", fragment.pref.stationName ?: "")

            }
        }
        return Unit
    }
}
