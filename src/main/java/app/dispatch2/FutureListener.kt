package app.dispatch2
























import kotlinx.coroutines.launch
import com.google.maps.model.DirectionsLeg
import com.google.maps.model.DirectionsResult
import com.google.maps.model.DirectionsRoute
import com.google.maps.model.DirectionsStep
import com.google.maps.model.EncodedPolyline
import com.google.maps.model.LatLng
import app.telemetry.SwitchCallback as RouteTask
import app.ui2.ThreadLauncher
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import java.util.ArrayList



















import app.tasks.SplashDelay
import app.dialog2.MessageDialog as ErrorDialog
import app.dradanix.nav.ActionDradaNixFragmentToHomeFragment as ChargeFinishedToHomeAction
import app.ui2.ButtonComposables
import com.welnevo.xmartplace.ui.screen.dradanix.DradaNixFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment










import android.graphics.drawable.AnimationDrawable


import com.welnevo.xmartplace.ui.screen.splash.SplashFragment



/**
 * Runs one of several small tasks picked by action. receiver and argument are cast to whatever
 * that case expects, so a wrong pairing fails with ClassCastException only when run() executes,
 * not at construction. Any code outside 0..28 falls to the last branch.
 */
class FutureListener(
    public val action: Int,
    public val receiver: Any?,
    public val argument: Any?
) : Runnable {

    public final override fun run(): Unit {
        when (this.action) {
            24 -> {
                val animation = this.receiver as AnimationDrawable
                val fragment = this.argument as SplashFragment
                // The animation starts before the startup work is launched in the fragment scope.
                animation.start()
                fragment.scope.launch { SplashDelay(fragment)() }
            }
            18 -> {
                val fragment = this.receiver as GalneBexFragment
                val points = ArrayList<com.google.android.gms.maps.model.LatLng>()
                val steps = ArrayList<DirectionsStep>()
                val result = this.argument as DirectionsResult?
                if (result != null && result.routes != null) {
                    val routes: Array<DirectionsRoute> = result.routes
                    if (routes.isNotEmpty()) {
                        val route = result.routes[0]
                        val legs: Array<DirectionsLeg>? = route.legs
                        if (legs != null) {
                            val legCount = legs.size
                            for (i in 0 until legCount) {
                                val leg = route.legs[i]
                                val legSteps: Array<DirectionsStep>? = leg.steps
                                if (legSteps != null) {
                                    val stepCount = legSteps.size
                                    for (j in 0 until stepCount) {
                                        val step = leg.steps[j]
                                        steps.add(step)
                                        val subSteps: Array<DirectionsStep>? = step.steps
                                        // nested steps carry the detailed polylines
                                        if (subSteps != null && subSteps.isNotEmpty()) {
                                            for (element in step.steps) {
                                                val polyline: EncodedPolyline = element.polyline
                                                val path: List<LatLng> = polyline.decodePath()
                                                for (point in path) {
                                                    points.add(com.google.android.gms.maps.model.LatLng(point.lat, point.lng))
                                                }
                                            }
                                            continue
                                        }
                                        val polyline: EncodedPolyline = step.polyline
                                        val path: List<LatLng> = polyline.decodePath()
                                        for (point in path) {
                                            points.add(com.google.android.gms.maps.model.LatLng(point.lat, point.lng))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The fragment gets its own copy of the points, while RouteTask gets the original
                // list.
                val routePoints = ArrayList<com.google.android.gms.maps.model.LatLng>()
                fragment.routePoints = routePoints
                routePoints.addAll(points)
                // If the map is not ready, nothing is drawn: loading is hidden and the route UI is
                // updated with false.
                if (fragment.mapReady) {
                    ThreadLauncher.launch(RouteTask(9, fragment, points))
                } else {
                    fragment.hideLoading()
                    fragment.updateRouteUi(false)
                }
            }
            1 -> {
                val dialog = this.receiver as ErrorDialog
                val fragment = this.argument as PlugInFragment
                // If the dialog cannot be shown, the catch navigates away instead, so the user
                // still leaves this screen.
                try {
                    dialog.show(fragment.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    ButtonComposables.findNavController(fragment).navigate(2131362104, null, null)
                }
            }
            29 -> {
                // The first commit's else: action 29 (every other code but 9 and 14, whose bodies
                // wait in FutureListener.2.kt, as the built charge screens post them too).
                val dialog = this.receiver as ErrorDialog
                val fragment = this.argument as DradaNixFragment
                try {
                    dialog.show(fragment.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    val controller = ButtonComposables.findNavController(fragment)
                    val action = ChargeFinishedToHomeAction()
                    controller.navigate(action)
                }
            }
            else -> {
                // Actions 9 and 14 (the QR reader's camera, the charge's pricing) wait in
                // FutureListener.2.kt with the other branches that nothing in the build creates.
            }
        }
    }
}
