/*
 * Gson envelope for the route reply; its JSON "data" object becomes ResponsePathingData, read
 * through getData alongside the fields inherited from BaseResponse.
 */
package com.welnevo.xmartplace.api.responsemodels.pathing;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponsePathing extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    private ResponsePathingData data;

    public final ResponsePathingData getData() {
        return this.data;
    }
}
