/*
 * Wraps a settings payload under "data"; unlike ResponseSettings, this property is declared
 * non-nullable, with the BaseResponse fields alongside.
 */
package com.welnevo.xmartplace.api.responsemodels.settings;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseSettingsGApi(

        @SerializedName("data")
        val data: ResponseSettingsGApiData

) : BaseResponse(), Serializable
