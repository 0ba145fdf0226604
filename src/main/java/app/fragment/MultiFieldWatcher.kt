/*
 * Dispatches TextWatcher callbacks by the integer kind, casting target to the screen or callback
 * that kind expects. Kind 0 styles and un-errors the phone field on PerfilNFragment. Kind 1 drives
 * the SMS pin view: it resets error styling on each change, hides the keyboard once the code is
 * full, then navigates with the code as the result. Kinds 2, 3, 6, 8, 9 and 10 reset a card-number
 * error, feed address autocompletion, mark a charger list filtered, run a Places prediction query,
 * or call a refresh or Boolean callback. Any kind that onTextChanged does not list goes to the
 * AddMBWayMethodFragment phone state.
 */
package app.fragment

import databinding.BindingTask
import app.dialog.hideKeyboard
import android.text.Editable
import app.dialog.clearError
import com.google.android.material.textfield.TextInputLayout
import com.welnevo.xmartplace.ui.screen.collaborator.ClubCarrefourFragment
import androidx.navigation.fragment.findNavController
import app.otp.SmsOtpResultAction
import android.text.TextWatcher
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.ui.screen.smsotp.SmsOtpFragment
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import kotlinx.coroutines.flow.update
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import app.dialog.tintInputLayout
import app.dialog.tintInputLayoutFocus
import app.dialog.applyFocusStrokeBackground
import app.dialog.applyStrokeBackground
import app.dialog.makeInvisible
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment

/**
 * Because target is Any, the kind chosen here decides which type the caller must pass; a mismatch
 * throws ClassCastException on the first edit.
 */
class MultiFieldWatcher(val target: Any, val kind: Int) : TextWatcher {

    private fun applyFilter(editable: Editable?) {
    }

    private fun refreshList(editable: Editable?) {
    }

    private fun notifyChange(editable: Editable?) {
    }

    private fun resetView(editable: Editable?) {
    }

    private fun showErrorEntry(editable: Editable?) {
    }

    private fun hideErrorEntry(editable: Editable?) {
    }

    private fun restoreState(editable: Editable?) {
    }

    private fun saveState(editable: Editable?) {
    }

    private fun onPlaceTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onPostalTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onPhoneTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onAddressTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onCodeTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onCountryTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onFilterTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onSearchTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onPinTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onCardTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onNameTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onEmailTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onDocumentTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onLabelTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    private fun onAmountTyped(start: Int, before: Int, count: Int, sequence: CharSequence?) {
    }

    override fun afterTextChanged(input: Editable?) {
        // Kinds 3, 4 and 5 do nothing here, and 8, 9, 10 and any other kind return at once.
        when (kind) {
            // Both the separate error text and the layout's error are cleared on every phone edit,
            // so an old message does not outlive the change.
            0 -> {
                (target as PerfilNFragment).binding.tvErrorMovil.makeInvisible().also {
                    (target as PerfilNFragment).binding.tilPhone.clearError()
                }
            }

            // A full code goes back to the screen that asked for it, as the code screen's result.
            1 -> {
                with(target as SmsOtpFragment) {
                    // input?.length is null for a null Editable, so the comparison fails and
                    // nothing navigates; with a six-item pin view, only the sixth character
                    // triggers SmsOtpResultAction.
                    if (input?.length == binding.codeSmsPinView.itemCount) findNavController().navigate(SmsOtpResultAction(input.toString()))
                }
            }

            // Clearing the error and then turning error mode off resets the card-number layout
            // after each edit.
            2 -> {
                ((target as ClubCarrefourFragment).binding.lyClubcarrefourScan.tilCardNumber as TextInputLayout).clearError()
                ((target as ClubCarrefourFragment).binding.lyClubcarrefourScan.tilCardNumber as TextInputLayout).isErrorEnabled = false
            }
            3 -> {

            }

            4 -> {

            }

            5 -> {

            }

            // The ?. call skips the work while nearChargerAdapter is null.
            6 -> {
                (target as RechargePointFragment).nearChargerAdapter?.setFiltered(true)
            }

            else -> return
        }
    }

    /**
     * No kind does any work before a change.
     */
    override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {}
            1 -> {

            }

            2 -> {

            }

            3 -> {

            }

            4 -> {

            }

            5 -> {

            }

            6 -> {

            }

            else -> return
        }
    }

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // Colors follow etPhone's own text rather than input. Non-empty text gives a
                // colorPrimary arrow and content with the focused stroke, while empty text gives
                // gris_texto content, a gris_borde arrow and the plain stroke.
                with(target as PerfilNFragment) {
                    if (binding.etPhone.text.toString().length > 0) {
                        binding.ccp.setArrowColor(requireContext().getColor(R.color.colorPrimary))
                        binding.ccp.setContentColor(requireContext().getColor(R.color.colorPrimary))
                        binding.ccp.applyFocusStrokeBackground()
                        binding.tilPhone.tintInputLayoutFocus()
                    } else {
                        binding.ccp.setContentColor(requireContext().getColor(R.color.gris_texto))
                        binding.ccp.setArrowColor(requireContext().getColor(R.color.gris_borde))
                        binding.ccp.applyStrokeBackground()
                        binding.tilPhone.tintInputLayout()
                    }
                }
            }

            1 -> {
                // Every change resets the pin line and error colors and empties the error text, so
                // an earlier error message disappears as soon as the user types again.
                with(target as SmsOtpFragment) {
                    val input = binding.codeSmsPinView.text.toString()
                    binding.codeSmsPinView.setLineColor(requireContext().getColor(R.color.cian_text))
                    binding.tvCodeError.setTextColor(requireContext().getColor(R.color.colorPrimary))
                    binding.tvCodeError.text = ""
                    // The keyboard hides when the pin view is full, and afterTextChanged then
                    // navigates on that same keystroke.
                    if (input.length == binding.codeSmsPinView.getItemCount()) binding.codeSmsPinView.hideKeyboard()
                }
            }

            2 -> {

            }

            3 -> {
                val input: String = input.toString()
                // The tint follows emptiness, and every change, including one that empties the
                // field, is still passed to placesAutocompleteService.
                if (input.length > 0) (target as DatosFacturaFragment).binding.tilDireccion.tintInputLayoutFocus()
                else (target as DatosFacturaFragment).binding.tilDireccion.tintInputLayout()
                (target as DatosFacturaFragment).placesAutocompleteService(input)
            }

            5 -> {

            }

            6 -> {

            }

            // Every change calls refresh, and none of the text is passed on.
            9 -> {
                (target as BindingTask).refresh()
            }

            // target is invoked as a (Boolean) -> Unit with whether text is present: typing "a"
            // passes true and deleting it passes false; input!! throws on null.
            10 -> {
                (target as (Boolean) -> Unit)(input!!.length > 0)
            }

            8 -> {
                val input: String = input.toString()
                with(target as RfidRequestCardFragment) {
                    // The typed line is the address, also when no suggestion is picked.
                    viewModel.id.value = input
                    // A query runs only for non-empty text that differs from the last query stored
                    // in countryPrefix; otherwise the footer's views are removed. For example,
                    // typing "Ma" and then "Mad" sends two requests.
                    val searchPrefix = input.length > 0 && input != countryPrefix
                    if (searchPrefix) {
                        // The query is stored before the request, so a repeat of the same text
                        // skips the call.
                        countryPrefix = input
                        // Nothing is requested while placesClient is null. When viewModel.country
                        // is set, predictions are limited to that country; otherwise listOfNotNull
                        // gives an empty list. Requests share sessionToken, and a failed request
                        // changes nothing here.
                        placesClient?.findAutocompletePredictions(
                            FindAutocompletePredictionsRequest
                                .builder()
                                .setSessionToken(sessionToken)
                                .setCountries(listOfNotNull(viewModel.country.value))
                                .setQuery(input)
                                .build()
                        )
                            ?.addOnSuccessListener { result -> showPredictions(result) }
                            ?.addOnFailureListener { }
                    } else binding.footerLayout.removeAllViews()
                }
            }

            else -> {
                // Reached by kind 4, 7 and any other unlisted kind; update swaps the state
                // atomically, so the phone change does not overwrite a concurrent write.
                val phone = input.toString()
                (target as AddMBWayMethodFragment).viewModel.state.update { it.copy(phone = phone) }
            }
        }
    }
}
