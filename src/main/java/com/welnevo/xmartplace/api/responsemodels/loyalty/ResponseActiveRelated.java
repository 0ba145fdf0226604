/*
 * Gson envelope whose JSON "data" object is parsed into ResponseActiveRelatedData and read
 * directly through the public field.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseActiveRelated extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    public ResponseActiveRelatedData data;
}
