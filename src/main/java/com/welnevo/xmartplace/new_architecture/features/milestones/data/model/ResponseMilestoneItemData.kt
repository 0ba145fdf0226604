/*
 * Gson model of one milestone as the server sends it, with separate titles and image URLs for list
 * and detail views, start and end dates kept as raw strings, and its steps.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data.model

import com.google.gson.annotations.SerializedName

data class ResponseMilestoneItemData(
    @SerializedName("description")
    val description: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("image_url_detail")
    val imageUrlDetail: String,
    @SerializedName("image_url_list")
    val imageUrlList: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("steps")
    val steps: List<ResponseMilestoneStepData>,
    @SerializedName("terms_url")
    val termsUrl: String,
    @SerializedName("title_detail")
    val titleDetail: String,
    @SerializedName("title_list")
    val titleList: String
)
