package com.welnevo.xmartplace.api.requestmodels.term

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Structure for terms change payload
 */
data class TermV2Change(@SerializedName("terms") val terms: ArrayList<TermV2ChangeItem>) : Serializable
