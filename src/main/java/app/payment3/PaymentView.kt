package app.payment3

import analytics.EventTracker

/**
 * The screen that shows the central button's cases (MActivity) and reports them to analytics: each
 * case shown or closed comes back as an event through onCentralButtonEventEmitted.
 */
interface PaymentView {
    fun trackScreenEvent(event: EventTracker)

    fun onCentralButtonEventEmitted(event: EventTracker) = trackScreenEvent(event)
}
