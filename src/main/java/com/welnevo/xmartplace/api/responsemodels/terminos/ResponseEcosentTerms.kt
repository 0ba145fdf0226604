/*
 * Wraps a ResponseTerminosData payload under the nullable "data" key, sharing that payload type
 * with ResponseTerminos.
 */
package com.welnevo.xmartplace.api.responsemodels.terminos;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseEcosentTerms(

    @SerializedName("data")
    val data: ResponseTerminosData?

) : BaseResponse(), Serializable
