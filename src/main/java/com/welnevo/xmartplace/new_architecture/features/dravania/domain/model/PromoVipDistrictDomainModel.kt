/*
 * Domain promotion that adds three coupon fields to the data model's fields and maps itself into
 * presentation detail data.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.domain.model

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictDetailData

data class PromoVipDistrictDomainModel(
    val id: Int,
    val title: String,
    val shortDescription: String,
    val longDescription: String,
    val image: String,
    val partner: PartnerVipDistrictDomainModel,
    val conditions: String?,
    val redemptionUrl: String?,
    val isWebView: Boolean?,
    val couponMobile: Boolean?,
    val couponTitle: String?,
    val couponInstruction: String?
    )
{
    /**
     * Builds the detail data positionally and converts the nested partner with
     * toCollabPartnerData; redemptionUrl is the only field not passed on.
     */
    fun toCollabDetailData() = CollabVipDistrictDetailData(
        id,
        title,
        shortDescription,
        longDescription,
        image,
        partner.toCollabPartnerData(),
        conditions,
        isWebView,
        couponMobile,
        couponTitle,
        couponInstruction
    )
}
