/*
 * Gson fills the charge point list from the "charge_points" key; the list starts empty, so a
 * missing key leaves it empty.
 */
package com.welnevo.xmartplace.api.responsemodels.estaciones

import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResponseEstacionesData : Serializable {

    @SerializedName("charge_points")
    var chargePoints: ArrayList<StationRechargePointM> = ArrayList()

}
