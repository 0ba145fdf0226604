/*
 * Wraps term items under the JSON key terms for sending.
 */
package com.welnevo.xmartplace.api.requestmodels.term

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TermV2Request(
    @SerializedName("terms")
    private var terms : ArrayList<TermV2RequestItem>
) : Serializable
