/*
 * Public plug model shaped like PlugItemModel but also carrying recharge details. Its fields are
 * private, and this class never reads them.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlugModel(

    private val type: String,
    @SerializedName("electric_info")
    private val electricInfo: ElectricInfoModel?,
    @SerializedName("products_details")
    private val productsDetails: List<ProductsDetailsModel>?,
    private val status: EvsePlugStatus?,
    private val recharge: PlugRechargeDetailsModel?
) : Serializable
