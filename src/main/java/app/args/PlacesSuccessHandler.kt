/*
 * Handles successful Google Places results for the billing-data fragment, and [kind] picks the
 * work. Kind 1 takes an autocomplete-predictions response and refills the fragment's address
 * adapter with one CardInfo per prediction. Any kind other than 0 or 1 takes the CardInfo the user
 * picked, fetches that place by its code and puts its name in the address field. Kind 0 takes the
 * fetch response and fills the postal code and town fields. A selection handler therefore chains
 * into a kind-0 handler through the fetch task's success listener, with a kind-1
 * PlacesFailureHandler on failure.
 */
package app.args

import app.card.options.CardInfo
import app.charger.SuccessCallbackAdapter
import app.ui.base.AnalyticsNoOpAction
import app.ui.binding.BillingDataBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.maps.model.AddressType

class PlacesSuccessHandler(
    val fragment: DatosFacturaFragment,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The type of [value] must match the kind's branch, or the cast throws ClassCastException.
     * Each branch ends at the same Unit return.
     */
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            val response = value as FetchPlaceResponse
            val addressComponents = response.place.addressComponents
            if (addressComponents != null) {
                val addressComponents2 = addressComponents.asList()
                if (addressComponents2 != null) {
                    // These hold the last component seen with each type. If two components both
                    // carry the postal-code type, the later one is the one written.
                    var addressComponent =
                        null as com.google.android.libraries.places.api.model.AddressComponent?
                    var addressComponent2 =
                        null as com.google.android.libraries.places.api.model.AddressComponent?
                    for (addressComponent3 in addressComponents2) {
                        // firstOrNull only tests whether the type list contains the canonical
                        // literal string. The matched string itself is not used.
                        val postalCode = addressComponent3.types.firstOrNull {
                            it == AddressType.POSTAL_CODE.toCanonicalLiteral()
                        }
                        if (postalCode != null) {
                            addressComponent = addressComponent3
                        }
                        val area = addressComponent3.types.firstOrNull {
                            it == AddressType.ADMINISTRATIVE_AREA_LEVEL_2.toCanonicalLiteral()
                        }
                        if (area != null) {
                            addressComponent2 = addressComponent3
                        }
                    }
                    // The error shows when either component is missing, and then neither field is
                    // written. A response with a postal code but no level-2 area fills nothing.
                    if (addressComponent == null || addressComponent2 == null) {
                        fragment.showError(
                            fragment.getString(R.string.billing_address_not_found),
                            AnalyticsNoOpAction.UNIT_ZERO
                        )
                    } else {
                        (fragment.binding as BillingDataBinding).etPostalCode.setText(addressComponent.name)
                        val editText = (fragment.binding as BillingDataBinding).etTown
                        editText.setText(addressComponent2.name)
                    }
                }
            }
        } else if (kind != 1) {
            // This branch runs for every kind except 0 and 1.
            val cardInfo = value as CardInfo
            // The card's code is used as the place id. Only the ID, LOCATION and ADDRESS_COMPONENTS
            // fields are requested.
            val newInstance = FetchPlaceRequest.newInstance(
                cardInfo.code,
                listOf(
                    Place.Field.ID,
                    Place.Field.LOCATION,
                    Place.Field.ADDRESS_COMPONENTS
                )
            )
            // With no places client, no fetch is made, but the address text is still set and the
            // dropdown dismissed below.
            val placesClient = fragment.placesClient
            if (placesClient != null) {
                val fetchPlace = placesClient.fetchPlace(newInstance)
                if (fetchPlace != null) {
                    // The success callback builds a fresh kind-0 handler for the fetch response.
                    // That handler fills the postal code and town, or shows the error.
                    val successCallbackAdapter = SuccessCallbackAdapter(
                        { PlacesSuccessHandler(
                            fragment,
                            0
                        )(it) }, 5
                    )
                    // The failure listener is attached only when addOnSuccessListener returns a
                    // task. Fetch errors then go to a kind-1 PlacesFailureHandler.
                    val addOnSuccessListener = fetchPlace.addOnSuccessListener(successCallbackAdapter)
                    if (addOnSuccessListener != null) {
                        addOnSuccessListener.addOnFailureListener(
                            PlacesFailureHandler(
                                fragment,
                                1
                            )
                        )
                    }
                }
            }
            (fragment.binding as BillingDataBinding).etAddress.setText(cardInfo.name)
            (fragment.binding as BillingDataBinding).etAddress.dismissDropDown()
        } else {
            // Kind 1 rebuilds the suggestion list from the predictions of one autocomplete
            // request.
            val response = value as FindAutocompletePredictionsResponse
            val arrayAdapter = fragment.addressAdapter
            // Old suggestions are cleared before the new ones are added. If the fragment has no
            // address adapter, the predictions are dropped without feedback.
            arrayAdapter?.filteredItems?.clear()
            for (prediction in response.autocompletePredictions) {
                val cardInfo2 = CardInfo()
                cardInfo2.code = ""
                cardInfo2.name = ""
                cardInfo2.details = ""
                // The prediction's place id becomes the CardInfo code. When the user picks this
                // entry, the selection branch above sends it as the place id of the fetch request.
                cardInfo2.code = prediction.placeId
                // No character style is passed, so only the plain text of the prediction is kept.
                // For example, a prediction whose primary text is "Main St" and secondary text is
                // "Springfield" gives that name and those details.
                cardInfo2.name =
                    prediction.getPrimaryText(null).toString()
                cardInfo2.details =
                    prediction.getSecondaryText(null).toString()
                val arrayAdapter2 = fragment.addressAdapter
                arrayAdapter2?.add(cardInfo2)
            }
        }
        return Unit
    }
}
