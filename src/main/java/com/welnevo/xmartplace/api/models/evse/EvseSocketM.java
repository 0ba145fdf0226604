/*
 * Maps the live state of one socket as EvseSocket does, plus an amount and the is_b2c flag, and
 * exposes them through read-only getters. Unlike EvseSocket, it keeps kwh_consumed as a string.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EvseSocketM implements Serializable {
    @SerializedName("status")
    @NotNull
    private EvsePlugStatus status;
    @SerializedName("id")
    @NotNull
    private String id;
    @SerializedName("plug")
    @NotNull
    private String plug;
    /**
     * meterID, power and remainingChargeTime are primitives, so missing keys leave them at zero.
     */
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
    @SerializedName("remaining_charge_time")
    private int remainingChargeTime;
    /**
     * Read from the amount key and returned by getTotalAmount, which gives 0.0 when the key is
     * missing.
     */
    @SerializedName("amount")
    private double totalAmount;
    /**
     * Kept as text, so callers must parse it before using it as a number.
     */
    @SerializedName("kwh_consumed")
    @NotNull
    private String kwhConsumed;
    /**
     * The is_b2c key is stored as isRfid and read back through isRfid(); a missing key gives
     * false.
     */
    @SerializedName("is_b2c")
    private boolean isRfid;

    public final String getKwhConsumed() {
        return this.kwhConsumed;
    }

    public final int getMeterID() {
        return this.meterID;
    }

    public final String getPlug() {
        return this.plug;
    }

    public final double getPower() {
        return this.power;
    }

    public final String getPowerUnit() {
        return this.powerUnit;
    }

    public final int getRemainingChargeTime() {
        return this.remainingChargeTime;
    }

    public final double getTotalAmount() {
        return this.totalAmount;
    }

    public final String getId() {
        return id;
    }

    public final boolean isRfid() {
        return isRfid;
    }
}
