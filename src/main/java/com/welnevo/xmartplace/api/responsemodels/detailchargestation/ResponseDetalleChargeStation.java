/*
 * Gson model for a charge-station detail reply. The "data" object becomes
 * ResponseDetalleChargeStationData, which callers reach through getData and then getChargePoint.
 */
package com.welnevo.xmartplace.api.responsemodels.detailchargestation;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseDetalleChargeStation
        extends BaseResponse
        implements Serializable
{
    public static final int $stable = 8;
    @SerializedName("data")
    private ResponseDetalleChargeStationData data;

    /**
     * Null if "data" was absent.
     */
    public final ResponseDetalleChargeStationData getData() {
        return this.data;
    }
}
