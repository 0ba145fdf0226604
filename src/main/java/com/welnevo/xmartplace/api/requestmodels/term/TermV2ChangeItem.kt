package com.welnevo.xmartplace.api.requestmodels.term

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * DTO to store each term change item.
 */
data class TermV2ChangeItem(
    @SerializedName("uuid") val uuid : String,
    @SerializedName("status") val status : Boolean) : Serializable {
}
