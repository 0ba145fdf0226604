/*
 * Domain partner that converts itself into the presentation partner type.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.domain.model

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictPartnerData

data class PartnerVipDistrictDomainModel(
    val id: Int,
    val name: String,
    val logo: String,
    val description: String?
) {
    /**
     * The arguments are positional, so name goes first, then id, logo and description.
     */
    fun toCollabPartnerData() = CollabVipDistrictPartnerData(
        name,
        id,
        logo,
        description
    )
}
