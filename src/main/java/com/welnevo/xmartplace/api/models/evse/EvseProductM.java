/*
 * Maps one priced product of a charging point: its id, currency, unit, price per unit and a list
 * of EvseScheduleM schedules.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EvseProductM implements Serializable {
    @SerializedName("id")
    @NotNull
    private String id;
    @SerializedName("currency_measurement")
    @NotNull
    private String currencyMeasurement;
    @SerializedName("unit_measurement")
    @NotNull
    private String unitMeasurement;
    /**
     * This is a primitive double, so a missing price_per_unit leaves 0.0.
     */
    @SerializedName("price_per_unit")
    private double pricePerUnit;
    @SerializedName("schedule")
    @NotNull
    private ArrayList<EvseScheduleM> schedule;
}
