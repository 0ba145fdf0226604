package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A charger of a charge point's detail, with its evses. */
class ChargerDetailModel : Serializable {

    @SerializedName("charger_id")
    var chargerID: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("evses")
    var evses: List<EvseDetailModel> = emptyList()

    /** The same evses, under the name the detail screen reads them by. */
    val evseList: List<EvseDetailModel> get() = evses
}
