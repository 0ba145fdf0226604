/*
 * Inner "data" object of the charge-station detail reply, mapping the JSON "charge_point" object
 * to a ChargePointDetailModel.
 */
package com.welnevo.xmartplace.api.responsemodels.detailchargestation;

import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseDetalleChargeStationData
        implements Serializable
{
    public static final int $stable = 8;
    @SerializedName("charge_point")
    private ChargePointDetailModel chargePoint;

    /**
     * Null when "charge_point" is missing from the JSON.
     */
    public final ChargePointDetailModel getChargePoint() {
        return this.chargePoint;
    }
}
