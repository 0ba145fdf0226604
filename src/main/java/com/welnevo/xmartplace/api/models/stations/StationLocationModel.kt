/*
 * Holds a station's latitude and longitude as private, nullable strings.
 */
package com.welnevo.xmartplace.api.models.stations

import java.io.Serializable

internal data class StationLocationModel(
    private val lat: String?,
    private val lon: String?
) : Serializable
