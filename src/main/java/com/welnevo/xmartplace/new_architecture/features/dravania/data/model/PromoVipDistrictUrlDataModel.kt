/*
 * Wraps a single promotion URL, which the payload may leave null.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model

data class PromoVipDistrictUrlDataModel(
    val url: String?
)
