/*
 * One page of promotions together with its pagination record.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model

data class ResponseVipDistrict(
    val promotions: List<PromoVipDistrictDataModel>,
    val pagination: PaginationVipDistrictDataModel
)
