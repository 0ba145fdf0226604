package scenario

import app.station.dialog.ComposedModifierElement

/**
 * A case the central button shows (geolocation off, too far, a station with its services): its
 * screenFactory builds the case's sheet binder from the button binder it is given.
 */
abstract class HostView(private val factory: (Any?) -> Any?) {
    fun screenFactory(binder: Any?): ComposedModifierElement = factory(binder) as ComposedModifierElement
}
