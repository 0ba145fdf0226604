/*
 * Builds the favourites screen's navigation actions to a station's detail, one for diesel stations
 * and one for recharge points. Both use the same private NavDirections class, which differs only
 * by action id. It puts the station into a new Bundle as a Serializable on each read of arguments.
 */
package com.welnevo.xmartplace.ui.screen.favorito

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import java.io.Serializable

/** The favourites screen's ways to a station's detail; both pass the station under "station". */
object FavoritoFragmentDirections {
    fun actionFavoritoFragmentToDetalleEstacionFragment(station: StationDieselPointM): NavDirections =
        ToStationDetail(R.id.action_favoritoFragment_to_detalleEstacionFragment, station)

    fun actionFavoritoFragmentToDetallePuntoFragment(station: StationRechargePointM): NavDirections =
        ToStationDetail(R.id.action_favoritoFragment_to_detallePuntoFragment, station)

    /**
     * As a data class, two directions with the same action id and equal stations compare equal.
     */
    private data class ToStationDetail(override val actionId: Int, val station: Serializable) : NavDirections {
        override val arguments: Bundle get() = Bundle().apply { putSerializable("station", station) }
    }
}
