/*
 * Filter event pairing a clicked item value with its StationFilter type.
 */
package app.chargepoint2

data class FilterTypeClicked(val itemValue: String, val type: StationFilter) : FilterEvent()
