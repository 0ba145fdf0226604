package app.payment3

import app.milestone.detail.ViewBoundLambda
import scenario.HostView

/**
 * Case shown with geolocation enabled for a station that offers both refuelling and recharging.
 */
data class BothWithGeolocEnabled(
    val detailBundle: DetailBundle,
    private val onDetailsLinkClicked: () -> Unit,
    private val onRefuellingButtonClicked: () -> Unit,
    private val onRechargeBtnClicked: () -> Unit,
) : HostView(ViewBoundLambda(detailBundle, onDetailsLinkClicked, onRefuellingButtonClicked, onRechargeBtnClicked, 3))
