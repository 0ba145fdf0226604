/*
 * Gson model carrying a station_id and a charge_point_id, both as public mutable fields with no
 * accessors.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StationIDM implements Serializable {

    @SerializedName("station_id")
    public String stationID;

    @SerializedName("charge_point_id")
    public String chargePointID;

}
