/*
 * Outer reply for starting a charge. Gson decodes the "data" key into ResponseChargeStartData,
 * which getData returns next to the inherited BaseResponse fields.
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseChargeStart extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    private ResponseChargeStartData data;

    public final ResponseChargeStartData getData() {
        return this.data;
    }
}
