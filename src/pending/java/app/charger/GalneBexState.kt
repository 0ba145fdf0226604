package app.charger

// Estado de la pantalla de cargadores cercanos
data class GalneBexState(
    val isLoading: Boolean,
    val rad: Int,
    val stationsFavsRecharge: ArrayList<StationDetail>? = arrayListOf(),
    val stationsFavsDiesel: ArrayList<StationDetail>? = arrayListOf(),
    val stationsRecharge: ArrayList<StationDetail>? = arrayListOf(),
    val routes: ArrayList<Route>? = arrayListOf(),
    val stations: ArrayList<StationDetail>? = arrayListOf(),
    val chargePoints: ArrayList<Station>? = arrayListOf()
)
