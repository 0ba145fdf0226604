package com.welnevo.xmartplace.new_architecture.features.map.data.model

import com.google.gson.annotations.SerializedName
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import java.io.Serializable

/** The charge points a filter query returns ("charge_points"). */
class ChargePointListResponse : Serializable {
    @SerializedName("charge_points")
    var chargePoints: List<StationRechargePointM> = emptyList()
}
