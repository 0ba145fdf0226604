/*
 * Station model filled by Gson and shown on maps through the StationPoint overrides. Its map
 * position comes from lat and lon, and it counts as active only while the session's last location
 * is within 200 metres. The private features list feeds two derived lists: type 1 entries become
 * fuel nozzles, restricted to a whitelist of product codes, and type 2 entries become amenities.
 * The phone number comes from the contact entry with key "1", and the opening-hours text is built
 * from the first service-hours entry alone.
 */
package com.welnevo.xmartplace.api.models.stations

import android.content.Context
import android.location.Location

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.api.models.configpista.PumpM
import com.welnevo.xmartplace.api.models.location.LocationM
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import app.ui2.SessionManager2

class StationDieselPointM : StationPoint(), Serializable {
    @SerializedName("type")
    val type: Int = 0

    @SerializedName("pumps")
    var pumps: ArrayList<PumpM> = ArrayList()

    var isAddOnRoute: Boolean = false

    var isOnMainRoute: Boolean = false

    @SerializedName("address")
    var stationAddress: AddressM = AddressM()

    @SerializedName("service_hours")
    private val serviceHours: ArrayList<String> = ArrayList()

    @SerializedName("lat")
    var lat: Double = 0.toDouble()

    @SerializedName("rating")
    var rating: Double = 0.toDouble()

    @SerializedName("lon")
    var lon: Double = 0.toDouble()

    @SerializedName("margin")
    var margin: String = ""

    @SerializedName("is_favorite")
    var isFavorite: Boolean = false

    @SerializedName("payment_available")
    var paymentAvailable: Boolean = false

    @SerializedName("lang")
    private val lang: String = ""

    @SerializedName("id")
    var stationID: String = ""

    /** The station's name (StationPoint's) and its description block, as the recharge type screen reads them. */
    val name: String? get() = stationPointName

    @SerializedName("info")
    var info: StationInfoM = StationInfoM()

    @SerializedName("contact_info")
    private val contactInfo: ArrayList<DataKayValM> = ArrayList()



    override fun getLatLng(): LatLng = LatLng(lat.toDouble(), lon.toDouble())

    /**
     * Returns the full address string as the point type.
     */
    override fun getPointType(): String? = stationAddress.fullAddress

    /**
     * Depends on the session's last location, so the result can change between calls.
     */
    override fun isActive(): Boolean = isWithinStationRange

    @SerializedName("features")
    private val features: ArrayList<StationFeaturesM> = ArrayList()

    /**
     * Gives the straight-line distance in whole metres, with the fraction dropped, so 1234.8 m
     * gives 1234. With no position it falls back to StationPoint's getDistance().
     */
    fun getDistanceFrom(posicion: LatLng?): Int{
        return if(posicion != null){
            val locationA = Location("My Location")
            locationA.latitude = posicion.latitude
            locationA.longitude = posicion.longitude

            val locationEse = Location("Station Location")
            locationEse.latitude = lat.toDouble()
            locationEse.longitude = lon.toDouble()

            val distancia = locationA.distanceTo(locationEse)
            distancia.toInt()
        }else{
            this.getDistance()
        }
    }

    fun getNozzles() : ArrayList<NozzleM>?{
        // Only these product codes produce nozzles; any other key in the fuel feature is ignored.
        val validCodprd = arrayListOf("5", "2", "10", "3", "6", "1")
        var nozzles = ArrayList<NozzleM>()
        // One nozzle per valid product code listed in the fuel feature (type 1)
        features.find { it.type == 1 }?.data?.forEach { y ->
            if (y.key in validCodprd) {
                // The key passed the whitelist, so it is numeric and toInt cannot throw.
                val codprd = y.key.toInt()
                // A repeated code keeps the first entry's product name.
                if (nozzles.find { it.codprd.toInt() == codprd } == null) {
                    val nozzle = NozzleM()
                    nozzle.country = stationAddress.countryCode
                    nozzle.productName = y.valor
                    nozzle.codprd = y.key
                    nozzles.add(nozzle)
                }
            }
        }
        // Returns an empty list, never null, when there is no type 1 feature.
        return nozzles
    }

    fun getServiceHoursText(cntx: Context): String {
        var result = ""
        if (serviceHours.size > 0) {
            val hours = serviceHours[0]
            if (hours != null)
                // The exact range "00:00-23:59" reads as always open. Any other value, such as
                // "07:00-22:00", becomes "07:00 a.m - 22:00 p.m".
                result =
                    if (hours == "00:00-23:59") cntx.getString(R.string.label_always_open)
                    else hours.replace("-", " a.m - ", false) + " p.m"
        }
        // An empty list or an empty first entry also shows the always-open label.
        if (result.isEmpty())
            result = cntx.getString(R.string.label_always_open)
        return result
    }

    val isWithinStationRange: Boolean
        get() {
            val context = XmartApp.getAppContext()
            // Without a stored location the station is treated as out of range.
            val mLocation: LocationM? = SessionManager2.getInstance().lastLocation
            if (mLocation != null) {
                val locationA = Location("My Location")
                locationA.latitude = mLocation.lat.toDouble()
                locationA.longitude = mLocation.lon.toDouble()

                val locationEse = Location("Station Location")
                locationEse.latitude = this.lat
                locationEse.longitude = this.lon

                // Distance in whole metres
                val distancia = locationA.distanceTo(locationEse)
                // The distance is truncated before the comparison, so 200.9 m becomes 200 and
                // still counts as within range.
                return (distancia.toInt() <= 200)
            }
            return false
        }


    fun getPhone(): String? {
        // The contact entry with key "1" holds the phone number; the result is null when that
        // entry is absent.
        var phone: DataKayValM? = contactInfo.find { it.key.equals("1") }
        var cellPhone: String? = null
        if (phone != null)
            cellPhone = phone.valor
        return cellPhone
    }

    fun getAmenities(): ArrayList<DataKayValM>? {
        var listAmenities = ArrayList<DataKayValM>()

        var station_amenities = features.find { it.type == 2 }

        // An entry whose key is already in the list is skipped, so the first occurrence wins.
        // Without a type 2 feature the result is an empty list.
        station_amenities?.let { station_amenities ->

            station_amenities.data?.forEach { station_amenitie ->
                listAmenities.find {
                    it.key.equals(station_amenitie.key) //it -> list
                } ?: listAmenities.add(station_amenitie)
            }
        }
        return listAmenities
    }
}
