package geoloc

/** Shows a geolocation case on the controller: kind 1 location disabled, 3 location insufficient. */
class GeolocStateCallback(private val controller: GeolocController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.show(if (kind == 1) GeolocDisabledScreen else GeolocInsufficientScreen)
    }
}
