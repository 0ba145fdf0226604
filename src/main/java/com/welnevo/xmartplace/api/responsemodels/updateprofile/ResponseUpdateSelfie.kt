/*
 * Wraps the selfie update payload under "data" as a public mutable Java field via @JvmField,
 * defaulting to null, plus the BaseResponse fields.
 */
package com.welnevo.xmartplace.api.responsemodels.updateprofile;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseUpdateSelfie(

    @JvmField
    @SerializedName("data")
    var data: ResponseUpdateSelfieData? = null

) : BaseResponse(), Serializable
