/*
 * Describes one term by uuid and version, and status defaults to true unless given.
 */
package com.welnevo.xmartplace.api.requestmodels.term

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TermV2RequestItem(
    @SerializedName("uuid")
    val uuid : String,
    @SerializedName("status")
    val status : Boolean = true,
    @SerializedName("version")
    val version: Int) : Serializable
