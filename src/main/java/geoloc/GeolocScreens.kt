package geoloc

import com.welnevo.xmartplace.api.models.stations.StationPoint

/** What the central button shows, by the geolocation state and the nearest stations found. */
sealed class GeolocScreen

/** Location is off or not permitted. */
object GeolocDisabledScreen : GeolocScreen()

/** Location works but no station near enough was found. */
object GeolocInsufficientScreen : GeolocScreen()

/** The nearest refuelling and recharge stations (either may be missing). */
data class StationScreen(val diesel: StationPoint?, val recharge: StationPoint?) : GeolocScreen()

/** A payment failed away from a station. */
object PaymentErrorScreen : GeolocScreen()

/** A payment failed at the station shown. */
object StationPaymentErrorScreen : GeolocScreen()
