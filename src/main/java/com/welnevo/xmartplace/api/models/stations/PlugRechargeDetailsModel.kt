/*
 * Wraps a plug's recharge percentage, which is null when the value is absent.
 */
package com.welnevo.xmartplace.api.models.stations

import java.io.Serializable

data class PlugRechargeDetailsModel(
    val percentage: Double?
) : Serializable
