/*
 * Pairs a Places autocomplete prediction with an optional postal code, both held in private
 * mutable properties.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model

import com.google.android.libraries.places.api.model.AutocompletePrediction

data class PlacePrediction(
    private var prediction: AutocompletePrediction,
    private var postalCode: String?
)
