package app.payment3

import compose.ui.DispatchingLambda
import scenario.HostView

/** Signals that geolocation is insufficient; offers to find a station instead. */
data class GeolocInsufficient(private val onFindStationClicked: () -> Unit) : HostView(DispatchingLambda(onFindStationClicked, 2))
