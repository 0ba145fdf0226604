/*
 * Flat plug values for display, where price, type, status and percentage may be null.
 */
package com.welnevo.xmartplace.api.models.stations

data class PlugModelUi(
    val name: String,
    val price: String?,
    val type: String?,
    val country: String,
    val lastUse: String,
    val status: EvsePlugStatus?,
    val percentage: Double?,
)
