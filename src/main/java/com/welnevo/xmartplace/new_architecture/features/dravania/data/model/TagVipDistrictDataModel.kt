/*
 * Tag record that pairs a Long id with its display name.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model

data class TagVipDistrictDataModel(
    val id: Long,
    val name: String
)
