package app.payment3

import app.milestone.detail.ViewBoundLambda
import scenario.HostView

/** Case shown with geolocation enabled when the nearest station only offers recharging. */
data class RechargeOnly(
    val detailBundle: DetailBundle,
    private val onDetailsLinkClicked: () -> Any?,
    private val onRechargeBtnClicked: () -> Unit,
) : HostView(ViewBoundLambda(detailBundle, onDetailsLinkClicked, onRechargeBtnClicked, null, 2))
