package geoloc

import analytics.NavigationEventTracker
import app.payment3.PaymentMethod
import com.welnevo.xmartplace.api.models.stations.StationPoint

/**
 * Runs the central button's nearest-station search once and keeps the case it ended in; each case
 * shown is reported to the view's analytics.
 */
class GeolocController(val view: GeolocView) {
    var paymentType: PaymentMethod = PaymentMethod.PellaRia

    /** The payment type under the name the payment screens set it by. */
    var paymentMethod: PaymentMethod
        get() = paymentType
        set(value) { paymentType = value }
    var started = false
    var screen: GeolocScreen? = null
        private set

    /** Runs when the shown case is closed. */
    var callback: () -> Unit = { screen = null }

    val stationComposer = NearestStationComposer(this)

    fun show(next: GeolocScreen) {
        screen = next
        NavigationEventTracker(next::class, { view.trackScreenEvent(it) }, 2).emit()
    }

    class NearestStationComposer(private val controller: GeolocController) {
        fun composeNearestStation(diesel: StationPoint?, recharge: StationPoint?) {
            controller.show(StationScreen(diesel, recharge))
        }
    }
}
