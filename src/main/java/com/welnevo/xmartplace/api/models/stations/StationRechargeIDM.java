/*
 * Gson model carrying only the charge_point_id string that identifies a charge point.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class StationRechargeIDM implements Serializable {

    @SerializedName("charge_point_id")
    @NotNull
    private String chargePointID;

}
