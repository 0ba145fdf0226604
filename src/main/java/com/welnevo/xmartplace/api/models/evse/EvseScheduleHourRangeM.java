/*
 * Maps one opening-hour and closing-hour pair as strings, with no time parsing done here.
 * EvseScheduleM holds a list of these for each days value.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EvseScheduleHourRangeM implements Serializable {
    @SerializedName("opening_hour")
    @NotNull
    private String openingHour;
    @SerializedName("closing_hour")
    @NotNull
    private String closingHour;
}
