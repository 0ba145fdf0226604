package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One charger of a charging station as the stations list sends it: its evses. */
class ChargerInitialModel : Serializable {
    @SerializedName("evses")
    var evses: List<EvseModel>? = null
}
