/*
 * Outer reply type for a PFM request. Gson maps the "data" key to ResponsePFMData, and getData
 * hands that nested object to callers.
 */
package com.welnevo.xmartplace.api.responsemodels.pfm;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponsePFM extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    private ResponsePFMData data;

    public final ResponsePFMData getData() {
        return this.data;
    }

}
