package app.charger

import com.welnevo.xmartplace.api.models.pathing.RouteM as Route
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM as StationDetail
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM as Station

// Estado de la pantalla de cargadores cercanos
data class GalneBexState(
    val isLoading: Boolean,
    val rad: Int,
    val stationsFavsRecharge: ArrayList<StationDetail>? = arrayListOf(),
    val stationsFavsDiesel: ArrayList<StationDieselPointM>? = arrayListOf(),
    val stationsRecharge: ArrayList<StationDetail>? = arrayListOf(),
    val routes: ArrayList<Route>? = arrayListOf(),
    val stations: ArrayList<StationDetail>? = arrayListOf(),
    val chargePoints: ArrayList<Station>? = arrayListOf()
) {
    companion object {
        /**
         * copy() in the form the Java collectors call it: a set bit of mask keeps the old value of
         * its field (bit 0 isLoading, bits 2 to 5 the four lists given here), a clear bit takes
         * the argument.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `copy$default`(
            state: GalneBexState,
            isLoading: Boolean,
            stationsFavsRecharge: ArrayList<*>?,
            stationsFavsDiesel: ArrayList<*>?,
            stationsRecharge: ArrayList<*>?,
            routes: ArrayList<*>?,
            mask: Int
        ): GalneBexState = state.copy(
            isLoading = if (mask and 1 != 0) state.isLoading else isLoading,
            stationsFavsRecharge = if (mask and 4 != 0) state.stationsFavsRecharge else stationsFavsRecharge as ArrayList<StationDetail>?,
            stationsFavsDiesel = if (mask and 8 != 0) state.stationsFavsDiesel else stationsFavsDiesel as ArrayList<StationDieselPointM>?,
            stationsRecharge = if (mask and 16 != 0) state.stationsRecharge else stationsRecharge as ArrayList<StationDetail>?,
            routes = if (mask and 32 != 0) state.routes else routes as ArrayList<Route>?
        )
    }
}
