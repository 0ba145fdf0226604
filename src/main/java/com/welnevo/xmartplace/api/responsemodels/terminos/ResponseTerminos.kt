/*
 * Wraps the terms payload under the nullable "data" key, using the same ResponseTerminosData type
 * as ResponseEcosentTerms.
 */
package com.welnevo.xmartplace.api.responsemodels.terminos;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseTerminos(

    @SerializedName("data")
    val data: ResponseTerminosData?

) : BaseResponse(), Serializable
