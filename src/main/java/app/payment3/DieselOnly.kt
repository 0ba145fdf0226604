package app.payment3

import app.milestone.detail.ViewBoundLambda
import scenario.HostView

/** Case shown with geolocation enabled when the nearest station only offers refuelling. */
data class DieselOnly(
    val detailBundle: DetailBundle,
    private val onDetailsLinkClicked: () -> Any?,
    private val onRefuellingButtonClicked: () -> Unit,
) : HostView(ViewBoundLambda(detailBundle, onDetailsLinkClicked, onRefuellingButtonClicked, null, 1))
