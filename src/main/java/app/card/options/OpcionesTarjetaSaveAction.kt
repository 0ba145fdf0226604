/*
 * Handles the card options screen's button actions on one fragment: action 0 opens the payment
 * methods screen, action 1 validates the billing form and saves it, and any other code runs the
 * fragment's back handler. Validation sets or clears field errors as it goes and collects the
 * outcome in one flag. It then hides the keyboard and, only if every check passed, sends the data
 * either through the controller's updateProfile or straight through the service's updatePerfilPago
 * with a loading indicator.
 */
package app.card.options

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import app.ui.binding.OpcionesTarjetaBinding
import app.forms.NifValidator
import app.http.ApiCallback as DispatchHandler
import app.nav.mbway.ToPaymentMethodsFragmentAction
import app.ui.base.LoadingView
import java.util.Locale
import java.util.regex.Pattern
import app.ui2.NavigationHelper
import app.dialog.ViewExtensions as ViewExtensionsKt
import validation.Validators

class OpcionesTarjetaSaveAction(val fragment: OpcionesTarjetaFragment, val action: Int) : Function0<Unit> {
    override fun invoke() {
        val target = fragment
        when (this.action) {
            0 -> {
                // Puts the current payMethodMode as "code" and -1 as "result" in the directions'
                // arguments before navigating.
                val directions = ToPaymentMethodsFragmentAction()
                val requestCode = target.payMethodMode
                val arguments = directions.arguments
                arguments.put("code", requestCode)
                arguments.put("result", -1)
                NavigationHelper.findNavController(target).navigate(directions)
            }

            1 -> {
                // title holds the name field, upperCase the NIF with spaces trimmed and
                // upper-cased, dni the address field, address the postal code field, and phone the
                // city field.
                val title = (target.binding as OpcionesTarjetaBinding).nameField.text.toString()
                val name = ViewExtensionsKt.trimSpaces((target.binding as OpcionesTarjetaBinding).nifField.text.toString())
                val upperCase = name.uppercase(Locale.getDefault())
                val dni = (target.binding as OpcionesTarjetaBinding).addressField.text.toString()
                val address = ViewExtensionsKt.trimSpaces((target.binding as OpcionesTarjetaBinding).postalCodeField.text.toString())
                val phone = (target.binding as OpcionesTarjetaBinding).cityField.text.toString()
                val selectedPais = target.countryPayload?.selectedCountry
                // With no country selected the list is empty, so both values below are null and
                // the form is marked invalid.
                val primaryCountries = if (selectedPais == null) emptyList() else listOf(selectedPais.name, selectedPais.nameCode)
                // dataCountry is the selected country's name and dialCodeCountry its nameCode, so
                // the two are either both set or both null.
                val dataCountry = primaryCountries.getOrNull(0)
                val dialCodeCountry = primaryCountries.getOrNull(1)
                var shouldNavigate = true
                if (title.isEmpty()) {
                    (target.binding as OpcionesTarjetaBinding).nameField.setErrorMessage(target.getString(R.string.field_required))
                    shouldNavigate = false
                }
                // An empty name also enters here, so its required message is replaced by the
                // format message. The pattern accepts 1 to 40 characters drawn from letters, the
                // listed accented letters and spaces: "Ana Maria" passes, "Ana3" fails, and 41
                // letters fail.
                if (title.isEmpty() || !Pattern.compile("^[A-Za-z\u00d1\u00f1\u00c1\u00e1\u00c9\u00e9\u00cd\u00ed\u00d3\u00f3\u00da\u00fa\u00dc\u00fc\u00e0\u00c0\u00e8\u00c8\u00ec\u00cc\u00f2\u00d2\u00f9\u00d9\u00e2\u00c2\u00ea\u00ca\u00ee\u00ce\u00f4\u00d4\u00fb\u00db\u00e3\u00c3\u1ebd\u1ebc\u00f5\u00d5\u00e7\u00c7 ]{1,40}$").matcher(title).find()) {
                    (target.binding as OpcionesTarjetaBinding).nameField.setErrorMessage(target.getString(R.string.label_name_formato_incorrecto))
                    shouldNavigate = false
                }
                // The country check below runs after this one, and its clearError or message
                // replaces this required message.
                if (upperCase.isEmpty()) {
                    (target.binding as OpcionesTarjetaBinding).nifField.setErrorMessage(target.getString(R.string.field_required))
                    shouldNavigate = false
                }
                // Portuguese tax ids use their own check; without a country the form is invalid
                val postalCodeNullable = dialCodeCountry?.let { countryCode ->
                    if (countryCode == "PT") {
                        if (Validators.isValidCheckDigit(upperCase)) {
                            (target.binding as OpcionesTarjetaBinding).nifField.clearError()
                        } else {
                            (target.binding as OpcionesTarjetaBinding).nifField.setErrorMessage(target.getString(R.string.invalid_nif_pt))
                            shouldNavigate = false
                        }
                    } else {
                        if (NifValidator.isValid(upperCase)) {
                            (target.binding as OpcionesTarjetaBinding).nifField.clearError()
                        } else {
                            (target.binding as OpcionesTarjetaBinding).nifField.setErrorMessage(target.getString(R.string.invalid_nif))
                            shouldNavigate = false
                        }
                    }
                    Unit
                }
                if (postalCodeNullable == null) {
                    shouldNavigate = false
                }
                if (dni.isEmpty()) {
                    (target.binding as OpcionesTarjetaBinding).addressField.setErrorMessage(target.getString(R.string.field_required))
                    shouldNavigate = false
                } else (target.binding as OpcionesTarjetaBinding).addressField.clearError() // a filled address drops the earlier required message, as the NIF's does
                if (address.isEmpty()) {
                    (target.binding as OpcionesTarjetaBinding).postalCodeField.setErrorMessage(target.getString(R.string.field_required))
                    shouldNavigate = false
                }
                if (phone.isEmpty()) {
                    (target.binding as OpcionesTarjetaBinding).cityField.setErrorMessage(target.getString(R.string.field_required))
                    shouldNavigate = false
                }
                // The keyboard is hidden whether or not validation passed, after all error
                // messages are set.
                val view = target.view
                if (view != null) {
                    ViewExtensionsKt.hideKeyboard(view)
                }
                if (shouldNavigate) {
                    // payMethod!! throws if no payment method is set. dialCodeCountry!! further
                    // down cannot throw, because reaching this point needs postalCodeNullable
                    // non-null, which needs a country.
                    val perfilPagoM = target.payMethod!!.perfilPagoM
                    val user = target.user
                    // No payment profile, or one whose id is 0, goes through the controller's
                    // updateProfile; any other id updates that existing profile. In all three
                    // paths a null user id skips the save without any message.
                    if (perfilPagoM == null) {
                        val id = user.id
                        if (id != null) {
                            val token = target.payMethod!!.token
                            target.controller.updateProfile(id, token, title, upperCase, dni, address, phone, dataCountry, dialCodeCountry)
                        }
                    } else if (perfilPagoM.id == 0) {
                        val id = user.id
                        if (id != null) {
                            val token = target.payMethod!!.token
                            target.controller.updateProfile(id, token, title, upperCase, dni, address, phone, dataCountry, dialCodeCountry)
                        }
                    } else {
                        val id = user.id
                        if (id != null) {
                            val token = target.payMethod!!.token
                            val typeStr = perfilPagoM.id
                            val viewModel = target.controller
                            (viewModel.view as LoadingView?)?.showLoading()
                            val next = DispatchHandler(viewModel, 1)
                            viewModel.service.updatePerfilPago(id, token, typeStr, title, upperCase, dni, address, phone, dataCountry, dialCodeCountry!!, false, next as retrofit2.Callback<Any>)
                        }
                    }
                }
            }

            else -> {
                // Action 2, the cancel button, and any other code run the same back handler as
                // FragmentBackCallback action 0.
                target.backPressedHandler.invoke()
            }
        }
    }
}
