/*
 * Runs one of several UI actions chosen by caseId, with first and second holding that action's
 * inputs, which are cast to the case's types only when invoke runs. Case 25 navigates by payment
 * mode and then emits a tracking event. Case 26 emits a navigation event and then shows station
 * details. Case 9 rebuilds the fragment's station lists along a decoded route path and then posts
 * a deferred task to the UI thread. Every case returns Unit.
 */
package app.telemetry

import app.hilt.ScreenEventRouter
import app.animation2.WelnevoButtonItem
import app.payment3.CentralButtonController
import app.payment3.PaymentView as CentralButtonHost
import app.payment3.DieselOnly as ScenarioKey
import app.payment3.ToStationDetailsAction as ScenarioRunner
import analytics.NavigationEventTracker
import analytics.PaymentModeEventTracker
import scenario.HostView as HostEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import com.welnevo.xmartplace.R
import app.payment.CreditCardPaymentMethod
import app.payment.PaymentMethodAdapter
import com.welnevo.xmartplace.ui.screen.MActivity
import app.charger.GalneBexDeferredTask
import app.dialog.hideView
import app.dialog.isOnRouteSide
import app.databinding.FragmentGalneBexBinding as ConstraintFormBinding
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import java.util.ArrayList

/**
 * Nothing runs until invoke, so a payload of the wrong type for its caseId throws
 * ClassCastException only at that point.
 */
class SwitchCallback
    (
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Any>(0),
    Function0<Any>
{
    // Takes the string first and the caseId second, storing the string as first and the payload as
    // second, so its argument order differs from the primary constructor's.
    constructor(str: String, caseId: Int, payload: Any?) : this(caseId, str, payload)
    override fun invoke(): Any {
        return when (caseId) {
            25 -> {
                val this_ = first as CentralButtonController
                // Branches on the enum's ordinal position. Any ordinal other than 0 or 1 navigates
                // nowhere but still emits the event below.
                when (this_.paymentMode.ordinal) {
                    0 ->
                        (this_.view as MActivity).navController.navigate(R.id.nav_electric_charge, null, null)

                    1 -> {
                        val activity = this_.view as MActivity
                        val user = activity.currentUser
                        // A null user is handled the same as a user without loyalty.
                        if (user != null && user.hasLoyalty) {
                            activity.navController.navigate(R.id.loyaltyDetailsFragment, null, null)
                        } else {
                            // firstOrNull stores null when no item's label equals the localized
                            // directory title, and an item that is not a WelnevoButtonItem throws
                            // on the cast.
                            activity.screenState.value = (
                                activity.navigationItems.firstOrNull { (it as WelnevoButtonItem).label == activity.getString(R.string.web_container_title_directory) }
                            )
                        }
                    }
                }
                val event = second as HostEvent
                // Uses the event's runtime class, so a subclass is reported as itself.
                val eventClass = Reflection.getOrCreateKotlinClass(event.javaClass)
                val mode = this_.paymentMode
                val host = this_.view
                // The strings give the host method's name and JVM signature and are not checked
                // here, so they must be kept in step with that method.
                PaymentModeEventTracker(eventClass, mode, ScreenEventRouter(1, host, CentralButtonHost::class.java, "onCentralButtonEventEmitted", "onCentralButtonEventEmitted(Lcom/welnevo/xmartplace/ui/screen/centralbutton/event/Event;)V", 0, 24)).emit()
                Unit
            }

            26 -> {
                // The event carrying the callback from first is emitted before the runner's
                // controller shows details.
                NavigationEventTracker(
                    Reflection.getOrCreateKotlinClass(ScenarioKey::class.java),
                    first as Function1<Any?, Unit>,
                    1,
                    false
                ).emit()
                (second as ScenarioRunner).controller.showDetails()
                Unit
            }
            // A stored card's enable button in the payment method picker: the card goes to the list's card action.
            15 -> {
                // onCardClick is read when invoke runs, not when this callback is built, so a
                // replacement callback set in between is the one that gets called.
                val onCardSelected = (first as PaymentMethodAdapter).onCardClick
                val selectedCard = second as CreditCardPaymentMethod
                onCardSelected(selectedCard)
                Unit
            }
            9 -> {
                val fragment = first as GalneBexFragment
                // With no route points the lists are left as they were, but the deferred task
                // below is still posted.
                if (fragment.routePoints.isNotEmpty()) {
                    val decodedPath = second as ArrayList<LatLng>
// ✅ Filtrado de estaciones cercanas a la ruta (carga o diesel según modo)
                    if (fragment.rechargeMode) {
                        // New lists replace the old ones rather than clearing them, so any holder
                        // of the previous lists keeps their contents. The items list is reset here
                        // and not refilled.
                        fragment.rechargeRouteStations = ArrayList()
                        fragment.rechargeRouteItems = ArrayList()

                        val composeView = (fragment.binding as ConstraintFormBinding).btnVerRuta
                       composeView.hideView()

                        val filteredStations = ArrayList<StationRechargePointM>()
                        for (station in fragment.rechargeStations) {
                            // Flags are reset on every station, including those the filter drops,
                            // so none keeps a mark from an earlier route.
                            station.isAddOnRoute = false
                            station.isOnMainRoute = false

                            // Coarse pass: keeps stations within 1100 m of any straight,
                            // non-geodesic segment of the path.
                            if (PolyUtil.isLocationOnPath(station.latLng, decodedPath, false, 1100.0)) {
                                filteredStations.add(station)
                            }
                        }

                        val stationsOnRoute = ArrayList<StationRechargePointM>()
                        for (station in filteredStations) {
                            var closestPoint1: LatLng? = null
                            var closestPoint2: LatLng? = null
                            // Starting just above the tolerance means only a vertex closer than
                            // 1101 by getDistanceFrom can be picked. A station near a long segment
                            // but at least 1101 from every vertex keeps null points and is dropped
                            // below.
                            var minDistance = 1101
                            var foundMatch = false

                            // Each point is paired with the next one (or itself when it is the last)
                            val size = decodedPath.size
                            var index = 0
                            while (index < size) {
                                val currentPoint = decodedPath[index]
                                var nextPoint = decodedPath[index]
                                index++
                                if (index < decodedPath.size) {
                                    nextPoint = decodedPath[index]
                                }
                                val distanceToStation = station.getDistanceFrom(currentPoint)
                                // Stops at the first vertex after a match that is not strictly
                                // closer, so this finds the first local minimum, not the overall
                                // nearest. For example, distances 900, 500, 700, 300 stop at 700
                                // and keep the 500 vertex.
                                if (distanceToStation < minDistance) {
                                    minDistance = distanceToStation
                                    closestPoint1 = currentPoint
                                    closestPoint2 = nextPoint
                                    foundMatch = true
                                } else if (foundMatch) {
                                    break
                                }
                            }

                            if (closestPoint1 != null && closestPoint2 != null) {
                                // bearing1 runs from the chosen vertex to the station, and
                                // bearing2 runs along the path to the next vertex. computeHeading
                                // gives [-180, 180), so adding 360 to negative values maps both to
                                // [0, 360); for example, -90 becomes 270.
                                var bearing1 = SphericalUtil.computeHeading(closestPoint1, station.latLng)
                                if (bearing1 < 0) bearing1 += 360

                                var bearing2 = SphericalUtil.computeHeading(closestPoint1, closestPoint2)
                                if (bearing2 < 0) bearing2 += 360

                                // The segment heading is truncated to whole degrees: 180.7 becomes
                                // 180 and falls in 91..270, while 90.9 becomes 90 and does not.
                                val isHighwayContext = bearing2.toInt().let { if (it < 0) it + 360 else it } in 91..270
                                // A point the path passes through (0 m: the route's start where the user
                                // stands at it) lies on no side: the heading to it is no direction.
                                val isMatchingPath = minDistance == 0 || fragment.requireContext().isOnRouteSide(isHighwayContext, bearing1, bearing2)

                                if (isMatchingPath && !stationsOnRoute.contains(station)) {
                                    // Stations whose nearest vertex is within 200 by
                                    // getDistanceFrom are marked; the rest stay false from the
                                    // reset above.
                                    station.isOnMainRoute = minDistance <= 200.0
                                    stationsOnRoute.add(station)
                                }
                            }
                        }
                        // The list follows the order of rechargeStations.
                        fragment.rechargeRouteStations.addAll(stationsOnRoute)

                    } else {
                        // The same two passes run as in the charge branch, over dieselStations;
                        // only the handling of a failed side test differs.
                        fragment.dieselRouteStations = ArrayList()
                        fragment.dieselRouteItems = ArrayList()

                        val composeView = (fragment.binding as ConstraintFormBinding).btnVerRuta
                        composeView.hideView()

                        val filteredDieselStations = ArrayList<StationDieselPointM>()
                        for (station in fragment.dieselStations) {
                            station.isAddOnRoute = false
                            station.isOnMainRoute = false

                            if (PolyUtil.isLocationOnPath(station.latLng, decodedPath, false, 1100.0)) {
                                filteredDieselStations.add(station)
                            }
                        }

                        val dieselRouteStations = ArrayList<StationDieselPointM>()
                        for (station in filteredDieselStations) {
                            var closestPoint1: LatLng? = null
                            var closestPoint2: LatLng? = null
                            var minDistance = 1101
                            var foundMatch = false

                            // Each point is paired with the next one (or itself when it is the last)
                            val size = decodedPath.size
                            var index = 0
                            while (index < size) {
                                val currentPoint = decodedPath[index]
                                var nextPoint = decodedPath[index]
                                index++
                                if (index < decodedPath.size) {
                                    nextPoint = decodedPath[index]
                                }
                                val distanceToStation = station.getDistanceFrom(currentPoint)
                                if (distanceToStation < minDistance) {
                                    minDistance = distanceToStation
                                    closestPoint1 = currentPoint
                                    closestPoint2 = nextPoint
                                    foundMatch = true
                                } else if (foundMatch) {
                                    break
                                }
                            }

                            if (closestPoint1 != null && closestPoint2 != null) {
                                var bearing1 = SphericalUtil.computeHeading(closestPoint1, station.latLng)
                                if (bearing1 < 0) bearing1 += 360

                                var bearing2 = SphericalUtil.computeHeading(closestPoint1, closestPoint2)
                                if (bearing2 < 0) bearing2 += 360

                                val isHighwayContext = bearing2.toInt().let { if (it < 0) it + 360 else it } in 91..270
                                // As for charge points: a station the path passes through (0 m) lies on no side.
                                val isMatchingPath = minDistance == 0 || fragment.requireContext().isOnRouteSide(isHighwayContext, bearing1, bearing2)

                                // A station that fails the side test is still kept when its type
                                // prints as "X" and it is not already listed. Any other failing
                                // station is skipped.
                                if (!isMatchingPath) {
                                    if ((station.type.toString() == "X") && !dieselRouteStations.contains(station)) {
                                        // pass
                                    } else {
                                        continue
                                    }
                                }

                                // Stations that pass the side test are added without the duplicate
                                // check the charge branch makes.
                                station.isOnMainRoute = minDistance <= 200.0
                                dieselRouteStations.add(station)
                            }
                        }
                        fragment.dieselRouteStations.addAll(dieselRouteStations)
                    }
                }

                // Runs after the lists are filled. runOnUiThread runs the task at once when
                // already on the main thread and queues it otherwise.
                fragment.requireActivity().runOnUiThread(
                   GalneBexDeferredTask(fragment, 3)
                )
                Unit
            }
            // The other kinds wait in SwitchCallback.2.kt, line for line, until their callers come in.
            else -> Unit
        }
    }
}
