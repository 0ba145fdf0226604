/*
 * Gson-mapped response that extends BaseResponse with a data payload, a reference id and a
 * redirect url; reading data before Gson fills it throws.
 */
package com.welnevo.xmartplace.api.responsemodels.remote

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ResponseRemoteStatus () : BaseResponse(), Serializable {
    @SerializedName("data")
    lateinit var data: ResponseRemoteStatusData

    @SerializedName("reference_id")
    private var referenceID: String? = null

    @SerializedName("redirect_url")
    private var redirectUrl: String? = null
}
