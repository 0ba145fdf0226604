package geoloc

/**
 * The payment error cases MActivity's analytics name ("error al realizar el pago"); the other
 * central button cases are app.payment3's (GeolocDisabled, GeolocInsufficient, the station cases).
 */
sealed class GeolocScreen

/** A payment failed away from a station. */
object PaymentErrorScreen : GeolocScreen()

/** A payment failed at the station shown. */
object StationPaymentErrorScreen : GeolocScreen()
