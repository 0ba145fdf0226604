package com.welnevo.xmartplace.api.models.conector.mapper

import android.content.Context
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus

/** The word a plug row shows for its status; an unknown or missing status reads as not available. */
fun EvsePlugStatus?.toText(context: Context): String = context.getString(
    when (this) {
        EvsePlugStatus.AVAILABLE -> R.string.available
        EvsePlugStatus.CHARGING -> R.string.charging
        EvsePlugStatus.RESERVED -> R.string.plug_status_reserved
        EvsePlugStatus.OCCUPIED -> R.string.charge_status_ocupped
        EvsePlugStatus.PLANNED -> R.string.plug_status_planned
        else -> R.string.charge_status_not_available
    }
)
