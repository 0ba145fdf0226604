// The rest of GalneBexCallback.kt: its branch 4 and the import it needs, line for line as the first commit has them.
// Branch 4 reads a FindCurrentPlaceResponse: nothing in the project creates GalneBexCallback(_, 4) or calls
// findCurrentPlace (the Places stand-in in stubs/sdk has only the calls the app makes); it goes back into the when()
// if a caller is found.

import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse

            4 -> {
                val item = value as FindCurrentPlaceResponse
                // The most likely current place comes first in the response, so its name becomes
                // the search text; an empty result or a missing name leaves the text unchanged.
                if (item.placeLikelihoods.size > 0) {
                    val ndId = item.placeLikelihoods[0].getPlace().getName()
                    if (ndId != null) {
                        fragment.searchText = ndId
                    }
                }
            }
