/*
 * Holds one plug's parsed details with a single product detail. Gson fills electricInfo and
 * productsDetails from snake_case keys, and status and lastUse stay mutable.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlugDetailModel(
    val type: String,
    @SerializedName("electric_info")
    val electricInfo: ElectricInfoModel?,
    @SerializedName("products_details")
    val productsDetails: ProductsDetailsModel?,
    var status: EvsePlugStatus?,
    val recharge: PlugRechargeDetailsModel?,
    var lastUse: String,
) : Serializable
