/*
 * Maps a days string to a list of hour ranges, so one entry can hold several opening/closing pairs
 * for the same days value.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EvseScheduleM implements Serializable {
    @SerializedName("days")
    @NotNull
    private String days;
    @SerializedName("hour_range")
    @NotNull
    private ArrayList<EvseScheduleHourRangeM> hourRange;
}
