package com.welnevo.xmartplace.api.models.stations

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welnevo.xmartplace.R
import java.io.Serializable

/**
 * Detail of one charge point (the "charge_point" of the chargepoint service's detail response),
 * as the detail, recharge and QR screens read it and hand it on in their navigation arguments.
 */
class ChargePointDetailModel : Serializable {

    @SerializedName("station_id")
    var stationID: String? = null

    @SerializedName("station_name")
    var stationName: String? = null

    @SerializedName("station_address")
    var stationAddress: String? = null

    @SerializedName("points_payment_available")
    var pointsPaymentAvailable: Boolean? = null

    @SerializedName("averaged_rating")
    var averagedRating: Double? = null

    @SerializedName("is_favorite")
    var isFavorite: Boolean? = null

    @SerializedName("location_id")
    var locationId: String? = null

    @SerializedName("type")
    var type: Long? = null

    @SerializedName("country_code")
    var country: String? = null

    @SerializedName("chargers")
    var chargers: List<ChargerDetailModel>? = null

    /** As the station list shows it: always open when the first evse of the first charger is. */
    fun getSchedule(context: Context): String =
        if (chargers?.firstOrNull()?.evses?.firstOrNull()?.isAlwaysOpen == true) {
            context.getString(R.string.label_always_open)
        } else {
            ""
        }
}
