/*
 * Gson model carrying only the station_id string that identifies a diesel station.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class StationDieselIDM implements Serializable {

    @SerializedName("station_id")
    @NotNull
    private String stationID;

}
