package station.ui

/**
 * An entry of the nearby-station list: a located station or the prompt shown without location.
 */
abstract class StationItem
