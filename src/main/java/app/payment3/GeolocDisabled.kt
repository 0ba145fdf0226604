package app.payment3

import compose.ui.DispatchingLambda
import scenario.HostView

/** Signals that device geolocation is disabled. */
data class GeolocDisabled(
    private val onLocationEnablerClicked: () -> Unit,
) : HostView(DispatchingLambda(onLocationEnablerClicked, 1))
