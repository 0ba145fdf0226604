/*
 * Runs one of several UI callbacks, chosen by the integer selector fixed at construction, on two
 * captured objects whose types depend on that selector. Selector 13 turns a postal code query into
 * a Places autocomplete request and registers a selector 14 dispatcher to handle the response.
 * Selectors 15 and 16 map field validation states to error text on a GowTextField, 17 and 19
 * handle navigation, dialog and link actions, and every other selector forwards a pump click. Each
 * branch casts its inputs blindly, so a mismatched object throws ClassCastException.
 */
package androidx.lifecycle

import android.content.Context
import com.welnevo.xmartplace.api.models.configpista.PumpM
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroCollaboratorDetailFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import com.welnevo.xmartplace.ui.components.GowTextField
import com.welnevo.xmartplace.R
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import app.charger.SuccessCallbackAdapter
import app.dialog2.ButtonDialogFragment
import app.rfid.RfidRequestLoadingListener

import extensions.Extensions

import kotlin.jvm.internal.Lambda

import pumps.PumpItem

import app.rfid.presentation.ValidationStatusError as CardFieldError
import app.rfid.presentation.ValidationStatusValid as CardFieldValid
import app.rfid.presentation.ValidationStatus as CardFieldValidation
import app.rfid.presentation.ValidationResultEmpty as RecipientFieldError
import app.rfid.presentation.ValidationResultTooLong as RecipientFieldTooLong
import app.rfid.presentation.ValidationResultValid as RecipientFieldValid
import app.rfid.presentation.ValidationResult as RecipientFieldValidation

/**
 * Arity 1 is passed to Lambda, matching the single argument of invoke; primary and secondary carry
 * no fixed meaning outside the branch that casts them.
 */
class CallbackDispatcher(
    val selector: Int,
    val primary: Any?,
    val secondary: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch returns Unit, so callers can treat the result as a side effect only; p1 is cast
     * to the type the selected branch expects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            13 -> {
                val viewModel = primary as RfidRequestCardViewModel
                val query = p1 as String
                // The value is a nullable Boolean, so null counts as search being off and nothing
                // happens.
                if (viewModel.searchEnabled.value == true) {
                    // Queries matching neither postal code pattern are ignored, and no loading
                    // indicator is shown for them.
                    if (RfidRequestCardViewModel.spanishPostalCodeRegex.matches(query) || RfidRequestCardViewModel.portuguesePostalCodeRegex.matches(query)) {
                        val fragment = secondary as RfidRequestCardFragment
                        val placesClient = fragment.placesClient

                        val request = FindAutocompletePredictionsRequest
                            .builder()
                            .setCountries(fragment.viewModel.country.value as String?)
                            .setQuery(query)
                            .build()

                        // The loading indicator is shown before the request; branch 14 hides it
                        // when the response arrives.
                        fragment.showLoading()
                        if (placesClient != null) {
                            val task: Task<FindAutocompletePredictionsResponse>? = placesClient.findAutocompletePredictions(request)
                            // The success handler is a fresh dispatcher with selector 14 carrying
                            // the same fragment and PlacesClient, so branch 14 receives the
                            // FindAutocompletePredictionsResponse as p1.
                            task?.addOnSuccessListener(SuccessCallbackAdapter(CallbackDispatcher(14, fragment, placesClient) as (Any?) -> Unit, 7))
                                ?.addOnFailureListener(RfidRequestLoadingListener(fragment))
                        }
                    }
                }
                Unit
            }

            14 -> {
                val response = p1 as FindAutocompletePredictionsResponse
                val fragment = primary as RfidRequestCardFragment
                fragment.hideLoading()
                // Only the first prediction is used; an empty list fetches nothing, though the
                // loading indicator has already been hidden.
                val prediction: AutocompletePrediction? = response.autocompletePredictions.firstOrNull()
                prediction?.placeId?.let {
                    fragment.fetchPlaceDetails(
                        secondary as PlacesClient,
                        it,
                        true
                    )
                }
                Unit
            }

            15 -> {
                val state = p1 as CardFieldValidation
                val field = primary as GowTextField
                // A valid state only clears the error; all other states go through the message
                // lookup below.
                if (state is CardFieldValid) {
                    field.clearError()
                } else {
                    val fragment = secondary as RfidRequestCardFragment

                    val errorMessage = when (state) {
                        CardFieldError.EMPTY -> fragment.getString(R.string.rfid_field_required)
                        CardFieldError.INVALID -> fragment.getString(R.string.rfid_field_card_invalid)
                        CardFieldError.INCOMPLETE -> fragment.getString(R.string.rfid_field_card_incomplete)
                        else -> null
                    }
                    errorMessage?.let { field.setErrorMessage(it) }
                    // The message is set first and the visibility flag is then set to false, in
                    // that order, for every non-valid state.
                    field.errorMessageVisible = false
                }
                Unit
            }

            16 -> {
                val nameState = p1 as RecipientFieldValidation
                val field = primary as GowTextField
                if (nameState is RecipientFieldValid) {
                    field.clearError()
                } else {
                    val fragment = secondary as RfidRequestCardRecipientFragment

                    val errorMessage = when {
                        // BLANK, EMPTY and MISSING all resolve to the same required-field text.
                        nameState == RecipientFieldError.BLANK || nameState == RecipientFieldError.EMPTY ->
                            fragment.getString(R.string.rfid_field_required)
                        // This is a type check rather than an equality check, so any too-long
                        // result matches; 20 is passed as the format argument, so the text
                        // receives "20".
                        nameState is RecipientFieldTooLong -> fragment.getString(R.string.field_too_long, 20.toString())
                        nameState == RecipientFieldError.INVALID_CHARACTERS -> fragment.getString(R.string.rfid_field_invalid_characters)
                        nameState == RecipientFieldError.INVALID_EMAIL -> fragment.getString(R.string.rfid_field_invalid_email)
                        nameState == RecipientFieldError.INVALID_PHONE -> fragment.getString(R.string.rfid_field_invalid_phone)
                        nameState == RecipientFieldError.MISSING -> fragment.getString(R.string.rfid_field_required)
                        nameState == RecipientFieldError.INVALID_DOCUMENT -> fragment.getString(R.string.rfid_field_invalid_document)
                        nameState == RecipientFieldError.INVALID_FORMAT -> fragment.getString(R.string.rfid_field_invalid_format)
                        nameState == RecipientFieldValid -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                    errorMessage?.let { field.setErrorMessage(it) }
                    field.errorMessageVisible = false
                }
                Unit
            }

            17 -> {
                val fragment = primary as RfidRequestCardRecipientFragment
                // When the fragment has no NavController this returns null and nothing is popped.
                val navController = Extensions.findNavControllerOrNull(fragment)
                navController?.popBackStack()
                (secondary as ButtonDialogFragment).dismiss()
                Unit
            }

            19 -> {
                val context: Context? = (primary as TaldeTroCollaboratorDetailFragment).context
                // Fragment.getContext is null when the fragment is not attached, and in that case
                // no link is opened.
                context?.let {
                    Extensions.openLink(it, secondary as String)
                }
                Unit
            }

            else -> {
                // Any selector above 24 is treated as a pump click, and the callback receives the
                // item position before the pump.
                // A second tap on the selected pump hands null: the selection is cleared.
                val pump = p1 as PumpM?
                val position = (secondary as PumpItem).position
                (primary as Function2<Any?, Any?, Any?>).invoke(position, pump)
                Unit
            }
        }
    }

}
