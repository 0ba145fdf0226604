package scenario

/**
 * A case the central button shows (geolocation off, too far, a station with its services): its
 * screenFactory builds the case's screen from the button binder it is given.
 */
abstract class HostView(val screenFactory: (Any?) -> Any?)
