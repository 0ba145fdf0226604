/*
 * Maps the live state of one socket: status as EvsePlugStatus, id, plug, meter id, power and its
 * unit, product id, remaining charge time and kWh consumed. It has no accessors. It shares keys
 * with EvseSocketM but reads kwh_consumed as a double and has no amount or is_b2c fields.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EvseSocket implements Serializable {
    @NotNull
    @SerializedName("status")
    private EvsePlugStatus status;
    @NotNull
    @SerializedName("id")
    private String id;
    @SerializedName("plug")
    @NotNull
    private String plug;
    @SerializedName("meter_id")
    private int meterID;
    @SerializedName("power")
    private double power;
    @NotNull
    @SerializedName("power_unit")
    private String powerUnit;
    @NotNull
    @SerializedName("product_id")
    private String productID;
    /**
     * This is a primitive int, so a missing key leaves 0.
     */
    @SerializedName("remaining_charge_time")
    private int remainingChargeTime;
    @SerializedName("kwh_consumed")
    private double kwhConsumed;
}
