/*
 * Gson shape of a milestones response: one list of milestone items.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data.model

import com.google.gson.annotations.SerializedName

data class ResponseMilestoneData(
    @SerializedName("milestones")
    val milestones: List<ResponseMilestoneItemData>
)
