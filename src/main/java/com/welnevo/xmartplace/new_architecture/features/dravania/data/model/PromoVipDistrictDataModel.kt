/*
 * Promotion as Gson reads it from JSON, with its partner record nested inside.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model

import com.google.gson.annotations.SerializedName

data class PromoVipDistrictDataModel(
    val id: Int,
    val title: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("long_description") val longDescription: String,
    val image: String,
    val partner: PartnerVipDistrictDataModel,
    val conditions: String?,
    @SerializedName("redemption_url") val redemptionUrl: String?,
    val isWebView: Boolean?
)
