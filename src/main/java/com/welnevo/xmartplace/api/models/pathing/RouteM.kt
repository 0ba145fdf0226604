/*
 * Models a route as exchanged through Gson, with its endpoints, alias, fuel mode and the diesel
 * stations or charge points along it. Helpers derive the straight-line distance, a display name,
 * map coordinates and the ID list for each station kind.
 */
package com.welnevo.xmartplace.api.models.pathing

import android.location.Location
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RouteM : Serializable {
    @SerializedName("id")
     var id: Int = 0
    @SerializedName("start_name")
    var startName: String = "Origen"
    @SerializedName("start_lat")
     var startLat: Double = 0.0
    /**
     * Gson accepts either start_long or start_lon for this field.
     */
    @SerializedName(value = "start_long", alternate = ["start_lon"])
     var startLon: Double = 0.0

    /**
     * Recomputed on every read as the straight-line distance in metres between the two coordinate
     * pairs, using Location.distanceTo, then truncated toward zero by toInt.
     */
    val distance: Int
      get() {
       val startLocation = Location("Origen")
       startLocation.latitude = startLat
       startLocation.longitude = startLon
       val endLocation = Location("Destino")
       endLocation.latitude = endLat
       endLocation.longitude = endLon
       return startLocation.distanceTo(endLocation).toInt()
    }

    @SerializedName("end_name")
    var endName: String = "Destino"
    @SerializedName("end_lat")
     var endLat: Double = 0.0
    @SerializedName("end_lon")
     var endLon: Double = 0.0
    @SerializedName("alias")
    var alias: String=""
    /**
     * Has no SerializedName, so Gson maps it under its field name.
     */
    var isDiesel: Boolean = true
    @SerializedName("stations")
     var stations: ArrayList<StationDieselPointM> = ArrayList()
    @SerializedName("charge_points")
     var chargePoints: ArrayList<StationRechargePointM> = ArrayList()



    private var isSave: Boolean = false


    /**
     * Returns a fresh list of IDs in station order, so changing it leaves stations untouched.
     */
    fun getDieselStationPoints():ArrayList<String>{
        var outerList=ArrayList<String>()
        outerList.addAll(stations.map {
            it.stationID
        })
        return outerList
    }
    fun getChargePointPoints():ArrayList<String>{
        var outerList=ArrayList<String>()
        outerList.addAll(chargePoints.map {
            it.stationId
        })
        return outerList
    }

    fun markSaved(){
        isSave=true
    }
    /**
     * With the default names this yields "Origen - Destino".
     */
    fun getRouteName(): String {
        return "$startName - $endName"
    }


    fun getStartLatLng(): com.google.android.gms.maps.model.LatLng {
        return com.google.android.gms.maps.model.LatLng(
            startLat,
            startLon
        )
    }

    fun getEndLatLng(): com.google.android.gms.maps.model.LatLng {
        return com.google.android.gms.maps.model.LatLng(
            endLat,
            endLon
        )
    }
}
