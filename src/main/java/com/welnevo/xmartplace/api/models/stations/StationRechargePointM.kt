/*
 * Holds one charging station as decoded from JSON by Gson, which fills the annotated fields after
 * running the no-argument constructor, and derives map and list data from them. The station's
 * location feeds getLatLng, isNearUser (and through it isActive) and the distance methods. The
 * chargers list feeds the connector summary, the always-open label and the RFID check. The
 * secondary constructor instead builds a hand-off object carrying service, RFID and station
 * values, and leaves the lateinit fields unset, so reading stationID or stationId on such an
 * object throws.
 */
package com.welnevo.xmartplace.api.models.stations

import android.content.Context
import android.location.Location
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.conector.ConectorM
import com.welnevo.xmartplace.api.models.evse.EvseM
import com.welnevo.xmartplace.api.models.location.LocationM
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import app.ui2.SessionManager2
import java.io.Serializable

class StationRechargePointM() : StationPoint(), Serializable {

    @SerializedName("is_favorite")
    var isFavorite = false

    @SerializedName("country_code")
    var country: String? = null

    var isAddOnRoute = false
    var isOnMainRoute = false

    @SerializedName("station_id")
    lateinit var stationID: String
        private set

    /** The station and the service the recharge type screen (TipoRecargaFragment) hands on to the QR screens. */
    constructor(serviceType: String?, rfIdStation: String?, isEasyCharge: Boolean, station: StationPoint?) : this() {
        this.serviceType = serviceType
        this.rfIdStation = rfIdStation
        this.isEasyCharge = isEasyCharge
        this.station = station
    }

    var serviceType: String? = null
    var rfIdStation: String? = null
    var isEasyCharge = false
    var station: StationPoint? = null

    /** The station's name and address under the names the recharge type screen reads. */
    val name: String? get() = stationPrimaryName
    val address: String? get() = stationAddress

    /** The station id, under the name the route, filter and detail code read it by. */
    val stationId: String get() = stationID

    @SerializedName("station_name")
    var stationPrimaryName: String? = null
        private set

    @SerializedName("type")
    private var type = 0

    @SerializedName("status")
    private var status = 0

    @SerializedName("station_address")
    var stationAddress: String? = null
        private set

    @SerializedName("payment_available")
    var paymentAvailable = false
        private set

    /**
     * Gson fills this and the other lateinit lists only when the JSON carries the key; if the key
     * is missing or null, reading the property throws UninitializedPropertyAccessException.
     */
    @SerializedName("additional_services")
    lateinit var additionalServices: List<@JvmSuppressWildcards DataKayValM>
        private set


    @SerializedName("averaged_rating")
    var rating = 0.0
        private set

    @SerializedName("services")
    private var services: StationRechargeServicesM? = null

    @SerializedName("station_coordinates")
    var location: LocationM? = null
        private set

    /** The station's coordinates as numbers, null when it has no location. */
    val latitude: Double? get() = location?.lat?.toDoubleOrNull()
    val longitude: Double? get() = location?.lon?.toDoubleOrNull()

    @SerializedName("evses")
    private lateinit var evses: ArrayList<EvseM?>

    /**
     * With no SerializedName, Gson reads this from a JSON key named chargers; every method that
     * walks it treats null as having no chargers.
     */
    private var chargers: List<ChargerInitialModel>? = null

    @SerializedName("points_payment_available")
    private var points_payment_available = false

    @SerializedName("emsps")
    private lateinit var emsps: ArrayList<String?>

    @SerializedName("is_flash")
    var isFlash = false
        private set

    override fun getPointType(): String? = stationAddress

    /**
     * Being active means being within 200 metres of the user, recomputed from the session's last
     * location on each call, so the result can change without the station changing.
     */
    override fun isActive(): Boolean = isNearUser

    override fun getLatLng(): LatLng? = if (location != null) {
            LatLng(location!!.lat.toDouble(), location!!.lon.toDouble())
        } else null


    // True when the user's current location is within 200 metres of the station
    val isNearUser: Boolean
        get() {
            val context = XmartApp.appContext
            val currentLocation = SessionManager2.getInstance().lastLocation
            if (currentLocation != null) {
                if (location != null) {
                    val myLocation = Location("My Location")
                    myLocation.latitude = currentLocation.lat.toDouble()
                    myLocation.longitude = currentLocation.lon.toDouble()
                    val stationLocation = Location("Station Location")
                    stationLocation.latitude = location!!.lat.toDouble()
                    stationLocation.longitude = location!!.lon.toDouble()
                    // distanceTo gives metres as a float and toInt truncates, so 200.9 m becomes
                    // 200 and still counts as near.
                    return myLocation.distanceTo(stationLocation).toInt() <= 200
                }
            }
            return false
        }

    @JvmName("getDistance")
    /** The route's station filter (SwitchCallback 9) asks the distance under this name. */
    fun getDistanceFrom(point: LatLng?): Int = getGetDistance(point)

    fun getGetDistance(lng: LatLng?): Int {
        // Without a point or a station location this falls back to the inherited distance value;
        // otherwise it returns the straight-line distance in whole metres, truncated.
        return if (lng == null || location == null) distance else {
            val myLocation = Location("My Location")
            myLocation.latitude = lng.latitude
            myLocation.longitude = lng.longitude
            val stationLocation = Location("Station Location")
            stationLocation.latitude = location!!.lat.toDouble()
            stationLocation.longitude = location!!.lon.toDouble()
            myLocation.distanceTo(stationLocation).toInt()
        }
    }

    /**
     * Summarises plugs across all chargers and their evses into one ConectorM per distinct plug
     * hashCode, whose string is also the title used for matching. Each plug counts towards
     * available or not available according to its evse's status, so one evse's status applies to
     * every plug on it. Example: the same plug on two evses, one AVAILABLE and one not, gives a
     * single entry with one added to each of availableCount and notAvailableCount. Null chargers,
     * evses or plugs are skipped, and an empty list comes back when nothing is found.
     */
    fun getConnectors(): ArrayList<ConectorM> {
        val res = ArrayList<ConectorM>()
        if (chargers == null) {
            return res
        }
        for (charger in chargers!!) {
            if (charger.evses == null) {
                continue
            }
            for (evse in charger.evses!!) {
                if (evse.plugs == null) {
                    continue
                }
                for (plug in evse.plugs!!) {
                    val searchCond = plug.hashCode().toString()
                    val connector = res.firstOrNull { connector -> connector.title == searchCond }
                    val status = evse.status
                    val isAvailable = status == EvsePlugStatus.AVAILABLE
                    if (connector == null) {
                        val connector = ConectorM()
                        connector.title = plug.hashCode().toString()
                        connector.markTypo()
                        // The state comes from the first evse where this plug appears, or is empty
                        // when that status is null; later matches do not change it.
                        val state = status?.name ?: ""
                        connector.state = state
                        if (isAvailable) {
                            connector.availableCount += 1
                        } else {
                            connector.notAvailableCount += 1
                        }
                        res.add(connector)
                    } else {
                        // Only repeat plugs bump count; the plug that creates the connector leaves
                        // count at whatever ConectorM starts with.
                        connector.count++
                        if (isAvailable) {
                            connector.availableCount += 1
                        } else {
                            connector.notAvailableCount += 1
                        }
                    }
                }
            }
        }
        return res
    }

    fun getAlwaysOpenLabel(cntx: Context): String {
        var res = ""

        // Only the first charger's first evse is checked; a missing charger, evse or isAlwaysOpen
        // value gives an empty string rather than a label.
        val charger = chargers1?.firstOrNull()
        val evse = charger?.evses?.firstOrNull()
        val alwaysOpen = evse?.isAlwaysOpen ?: false
        if (alwaysOpen) {
            res = cntx.getString(R.string.label_always_open)
        }
        return res
    }

    val chargers1: List<ChargerInitialModel>?
        get() = chargers

    /**
     * Turns each true flag in services into an entry whose key is a fixed code string, in this
     * fixed order; with services null or no flag set the list is empty.
     */
    fun getServiceList(): ArrayList<DataKayValM> {
        val res = ArrayList<DataKayValM>()
        if (services != null) {
            if (services!!.isAccessibilityBaths) {
                val acc = DataKayValM()
                acc.key = "11"
                res.add(acc)
            }
            if (services!!.isCarWash) {
                val acc = DataKayValM()
                acc.key = "4"
                res.add(acc)
            }
            if (services!!.isCoffee) {
                val acc = DataKayValM()
                acc.key = "6"
                res.add(acc)
            }
            if (services!!.isHotel) {
                val acc = DataKayValM()
                acc.key = "200"
                res.add(acc)
            }
            if (services!!.isPresureBox) {
                val acc = DataKayValM()
                acc.key = "201"
                res.add(acc)
            }
            if (services!!.isShop) {
                val acc = DataKayValM()
                acc.key = "202"
                res.add(acc)
            }
            if (services!!.isTruckParking) {
                val acc = DataKayValM()
                acc.key = "18"
                res.add(acc)
            }
            if (services!!.isTurismParking) {
                val acc = DataKayValM()
                acc.key = "203"
                res.add(acc)
            }
            if (services!!.isWifi) {
                val acc = DataKayValM()
                acc.key = "7"
                res.add(acc)
            }
        }
        return res
    }

    /**
     * Returns true as soon as any evse of any charger lists RFID_READER among its capabilities;
     * null or empty chargers, and evses with null capabilities, count as no reader.
     */
    fun hasRfidReader(): Boolean {
        return if (chargers == null || chargers!!.isEmpty()) {
            false
        } else {
            for (charger in chargers!!) {
                if (charger.evses == null) {
                    continue
                }
                for (evse in charger.evses!!) {
                    if (evse.capabilities != null && evse.capabilities!!.contains("RFID_READER")) {
                        return true
                    }
                }
            }
            false
        }
    }
}
