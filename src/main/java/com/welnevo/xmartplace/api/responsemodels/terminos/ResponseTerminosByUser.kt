/*
 * Wraps the per-user terms payload under the nullable "data" key; its list is read from
 * "termsList" in ResponseTermsByUserData.
 */
package com.welnevo.xmartplace.api.responsemodels.terminos;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseTerminosByUser(

    @SerializedName("data")
    val data: ResponseTermsByUserData?

) : BaseResponse(), Serializable
