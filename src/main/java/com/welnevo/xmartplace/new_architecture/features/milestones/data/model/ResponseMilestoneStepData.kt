/*
 * Gson model of one milestone step; achieved arrives as an Int, while target and value are
 * Doubles.
 */
package com.welnevo.xmartplace.new_architecture.features.milestones.data.model

import com.google.gson.annotations.SerializedName

data class ResponseMilestoneStepData(
    @SerializedName("achieved")
    val achieved: Int,
    @SerializedName("category")
    val category: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("target")
    val target: Double,
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: Double
)
