/*
 * Wraps the DNI update payload under "data"; @JvmField exposes it to Java as a public mutable
 * field without getters or setters, and it defaults to null.
 */
package com.welnevo.xmartplace.api.responsemodels.updateprofile;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseUpdateDni(

    @JvmField
    @SerializedName("data")
    var data: ResponseUpdateDniData? = null

) : BaseResponse(), Serializable
