package app.chargepoint2

/**
 * One-off event of the charge filter screen, sent on the view model's event stream.
 */
abstract class FilterEvent
