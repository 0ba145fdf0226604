/*
 * Wraps the session payload found under the JSON "data" key, which is nullable, on top of the
 * fields inherited from BaseResponse.
 */
package com.welnevo.xmartplace.api.responsemodels.sessioning;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseSessionIng(

    @SerializedName("data")
    val data: ResponseSessionIngData?

) : BaseResponse() , Serializable
