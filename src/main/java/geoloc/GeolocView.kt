package geoloc

import analytics.EventTracker

/** The screen that shows the central button's geolocation cases and reports them to analytics. */
interface GeolocView {
    fun trackScreenEvent(event: EventTracker)
}
