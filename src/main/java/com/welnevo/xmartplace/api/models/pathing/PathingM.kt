/*
 * Holds a Gson-mapped route request: start and end names and coordinates, an optional alias,
 * station IDs and a private autonomy value.
 */
package com.welnevo.xmartplace.api.models.pathing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PathingM: Serializable {

    @SerializedName("alias")
    var alias: String? = null

    @SerializedName("start_name")
    var startName: String = ""

    @SerializedName("start_lat")
    var startLat: Double = 0.0

    @SerializedName("start_lon")
    var startLon: Double = 0.0

    /**
     * Autonomy defaults to 50 and has no setter; the shown code changes it only here or through
     * deserialization.
     */
    fun resetAutonomy() {
        autonomy = 0
    }

    @SerializedName("end_name")
    var endName: String = ""

    @SerializedName("end_lat")
    var endLat: Double = 0.0

    @SerializedName("end_lon")
    var endLon: Double = 0.0

    @SerializedName("autonomy")
    private var autonomy: Int = 50

    @SerializedName("stations_ids")
    @JvmField
    var stations: ArrayList<String>? = null

}
