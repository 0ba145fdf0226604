/*
 * Gson-mapped plug entry whose product details arrive as a list. Every field is private, and
 * nothing in this class reads them.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal data class PlugItemModel(

    private val type: String,
    @SerializedName("electric_info")
    private val electricInfo: ElectricInfoModel?,
    @SerializedName("products_details")
    private val productsDetails: List<ProductsDetailsModel>?,
    private val status: EvsePlugStatus?
) : Serializable
