/*
 * Wraps the settings payload found under the JSON "data" key, which is nullable, together with the
 * fields inherited from BaseResponse.
 */
package com.welnevo.xmartplace.api.responsemodels.settings;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseSettings(

    @SerializedName("data")
    val data: ResponseSettingsData?

) : BaseResponse(), Serializable
