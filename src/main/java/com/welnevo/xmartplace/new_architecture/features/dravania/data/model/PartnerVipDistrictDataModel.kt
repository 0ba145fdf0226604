/*
 * Partner record nested in each promotion payload; only the description may be null.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model

data class PartnerVipDistrictDataModel(
    val id: Int,
    val name: String,
    val logo: String,
    val description: String?
)
