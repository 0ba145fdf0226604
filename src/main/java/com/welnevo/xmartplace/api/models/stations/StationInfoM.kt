package com.welnevo.xmartplace.api.models.stations

import java.io.Serializable

/** A fuel station's description block (its "info"), whose title the recharge type screen shows. */
class StationInfoM : Serializable {
    var title: String? = null
}
