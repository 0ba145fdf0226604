/*
 * Outer reply for a reservation-status query. The "data" key decodes into
 * ResponseReservaStatusData, which is held in a public field.
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseReservaStatus extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    public ResponseReservaStatusData data;


}
