/*
 * Response body holding the full list of tag records.
 */
package com.welnevo.xmartplace.new_architecture.features.dravania.data.model

data class ResponseVipDistrictTags(
    val tags: List<TagVipDistrictDataModel>
)
