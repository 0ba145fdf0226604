/*
 * Domain promotion URL, which is non-null here, mapped into presentation detail data.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.domain.model

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollabVipDistrictUrlDetailData

data class PromoVipDistrictUrlDomainModel(
    val url: String
) {
    /**
     * Wraps the URL unchanged in the presentation type.
     */
    fun toCollabUrlDetailData() = CollabVipDistrictUrlDetailData(url)
}
