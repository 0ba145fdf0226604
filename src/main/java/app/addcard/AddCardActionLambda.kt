/*
 * Runs one of three click actions for the add-card screen, fixed at construction by kind. The
 * submit path reads the four manual-entry fields from the fragment's binding, checks each one and
 * marks the failing fields. Only when every check passes does it derive a card type code and ask
 * the fragment's session for the payment product. The fragment supplies all inputs and receives
 * every error, loading and navigation call.
 */
package app.addcard

import app.dialog.findNavControllerOrNull
import app.dialog.removeSpaces
import app.dialog2.ButtonDialogFragment
import app.ui.base.AnalyticsNoOpAction
import validation.Validators
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import java.util.regex.Pattern

/**
 * Actions of the add-card screen, selected by [kind]:
 *
 * - [KIND_CVV_INFO]: shows an information dialog.
 * - [KIND_SUBMIT_CARD]: validates the manual-entry fields and, when the card type is recognised,
 *   requests the payment product from the session.
 * - any other kind: navigates up.
 */
class AddCardActionLambda(
    val fragment: AddIngenicoCardFragment,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            KIND_CVV_INFO -> {
                val infoDialog = ButtonDialogFragment(false)
                infoDialog.titleText = fragment.getString(R.string.card_cvv_info_title)
                infoDialog.subtitleText = fragment.getString(R.string.card_cvv_info_body)
                infoDialog.show(fragment.childFragmentManager, null)
            }
            KIND_SUBMIT_CARD -> {
                val name = fragment.binding.tfName.text ?: ""
                // Spaces are stripped from number, expiry and CVV before checking, so a number
                // typed as four blocks of four digits is tested as sixteen digits; the name keeps
                // its spaces.
                val cardNumber = removeSpaces(fragment.binding.tfCardNumber.text ?: "")
                val expiryDate = removeSpaces(fragment.binding.tfExpiryDate.text ?: "")
                val cvv = removeSpaces(fragment.binding.tfCvv.text ?: "")
                // isValid collects the result of all four checks instead of returning early, so
                // every bad field shows its error in the same pass.
                var isValid = true
                if (!Validators.isValidName(name, true)) {
                    // R.string.label_name_formato_incorrecto
                    fragment.binding.tfName.setErrorMessage(fragment.getString(R.string.label_name_formato_incorrecto))
                    isValid = false
                } else {
                    fragment.binding.tfName.clearError()
                }
                // The number must match one of three prefix and length patterns: 4 then 12 or 15
                // digits, 51 to 55 then 14 digits, or 34 or 37 then 13 digits.
                if (cardNumber.length == 0 ||
                    !(Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$").matcher(cardNumber).find() ||
                      Pattern.compile("^5[1-5][0-9]{14}$").matcher(cardNumber).find() ||
                      Pattern.compile("^3[47][0-9]{13}$").matcher(cardNumber).find())
                ) {
                    // R.string.invalid_card_number
                    fragment.binding.tfCardNumber.setErrorMessage(fragment.getString(R.string.invalid_card_number))
                    isValid = false
                } else {
                    fragment.binding.tfCardNumber.clearError()
                }
                // The expiry must be seven characters: month 01 to 12, a slash or dash, then a
                // four-digit year. A wrong length only sets the error flag, while a wrong format
                // also sets the message text.
                if (expiryDate.length != 7) {
                    fragment.binding.tfExpiryDate.error = true
                    isValid = false
                } else if (expiryDate.length == 0 ||
                    !Pattern.compile("(^(0[1-9]|1[0-2])(\\/|-)([0-9]{4})$)").matcher(expiryDate).find()
                ) {
                    // R.string.error_invalid_birth_date
                    fragment.binding.tfExpiryDate.setErrorMessage(fragment.getString(R.string.error_invalid_birth_date))
                    isValid = false
                } else {
                    fragment.binding.tfExpiryDate.clearError()
                }
                // Only the CVV's length is checked, so any three or more characters pass.
                if (cvv.length < 3) {
                    fragment.binding.tfCvv.error = true
                    isValid = false
                } else {
                    fragment.binding.tfCvv.error = false
                }
                if (isValid) {
                    // The same patterns are tested in a different order to pick the code: the 4
                    // pattern gives 1, 34/37 gives 2, 51 to 55 gives 3, and anything else gives 0.
                    val cardType = when {
                        cardNumber.length == 0 -> "0"
                        Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$").matcher(cardNumber).find() -> "1"
                        Pattern.compile("^3[47][0-9]{13}$").matcher(cardNumber).find() -> "2"
                        Pattern.compile("^5[1-5][0-9]{14}$").matcher(cardNumber).find() -> "3"
                        else -> "0"
                    }
                    if (cardType != "0") {
                        fragment.showLoading()
                        val session = fragment.session
                        if (session != null) {
                            // The fragment itself is passed along with its context, the type code
                            // and its payment context; with no session, no request is made.
                            session.getPaymentProduct(
                                fragment.requireContext(),
                                cardType,
                                fragment.paymentContext,
                                fragment
                            )
                        }
                    } else {
                        fragment.showError("No hemos podido identificar el tipo de tarjeta", AnalyticsNoOpAction.UNIT_ZERO)
                    }
                }
            }
            else -> {
                // With no nav controller available, this does nothing.
                fragment.findNavControllerOrNull()?.navigateUp()
            }
        }
    }

    companion object {
        const val KIND_CVV_INFO = 0
        const val KIND_SUBMIT_CARD = 1
    }
}
