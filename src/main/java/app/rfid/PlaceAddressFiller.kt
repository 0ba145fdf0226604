package app.rfid

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import com.google.android.libraries.places.api.net.FetchPlaceResponse

/**
 * Reads address components from a Places fetch response and writes postal code, city and region
 * into the fragment's view model. With skipPostalCode set, the postal code field is left
 * unchanged.
 */
class PlaceAddressFiller(private val response: FetchPlaceResponse, private val fragment: RfidRequestCardFragment, private val skipPostalCode: Boolean) {

    fun fill() {
        // If the place has no address components, nothing is written, so the previous city, region
        // and postal code remain.
        response.place.addressComponents?.asList()?.let { components ->
            // Fill postal code if not skipped
            if (!skipPostalCode) {
                // Only the first component tagged postal_code is used; when there is none, the
                // postal code is set to null.
                val postalCodeComponent = components.firstOrNull { it.types.contains("postal_code") }

                // Portuguese postal codes that fail validation are cleared
                val postalCode = postalCodeComponent?.name?.let { name ->
                    if (fragment.viewModel.country.value == "PT") {
                        // For PT, an invalid code becomes "" rather than null, so the field is
                        // cleared instead of being left absent.
                        if (RfidRequestCardViewModel.isValidPostalCode(name)) name else ""
                    } else name
                }

                // Set postal code
                fragment.viewModel.postalCode.value = postalCode
            }

            // Fill locality
            val locality =
                components.firstOrNull { it.types.contains("locality") }?.name

            // Extract L3: Alternative locality from administrative_area_level_3
            val alternativeLocality =
                components.firstOrNull { it.types.contains("administrative_area_level_3") }?.name

            // Determine the final locality value based on country-specific logic
            val finalLocality =
                if (fragment.viewModel.country.value == "PT" && alternativeLocality != null) {
                    // Use L3 for Portugal if it exists
                    alternativeLocality
                } else {
                    // Use the locality (L1) as fallback or default
                    locality
                }

            // For PT, administrative_area_level_3 wins over locality when present; otherwise
            // locality is used, and it may be null.
            fragment.viewModel.city.value = finalLocality

            // Fill the region
            val region =
                components.firstOrNull { it.types.contains("administrative_area_level_2") }?.name
            // Region comes from administrative_area_level_2 and is set to null when missing.
            fragment.viewModel.region.value = region
        }
    }

}
