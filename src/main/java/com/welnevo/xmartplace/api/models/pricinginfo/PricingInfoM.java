/*
 * Pricing and charge progress details parsed by Gson. Only the charging status, unit price,
 * recharge seconds and total cost have getters; the other fields are filled only through
 * serialization.
 */
package com.welnevo.xmartplace.api.models.pricinginfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class PricingInfoM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("total_cost")
    private int totalCost;

    /**
     * charging_time is a double and is mapped separately from the int charging_time_seconds field
     * below; the seconds getter reads only the int field.
     */
    @SerializedName("charging_time")
    private double chargingTime;

    @SerializedName("price_per_unit")
    private double pricePerUnit;

    @SerializedName("currency_measurement")
    @NotNull
    private String currencyMeasurement;

    @SerializedName("unit_measurement")
    @NotNull
    private String unitMeasurement;

    /**
     * Kept as the raw long values from the payload; this class does no unit conversion.
     */
    @SerializedName("charge_start")
    private long chargeStart;

    @SerializedName("charge_end")
    private long chargeEnd;

    @SerializedName("kwh_consumed")
    @NotNull
    private String kwhConsumed;

    @SerializedName("percentage_completed")
    @NotNull
    private String percentageCompleted;

    @SerializedName("product_id")
    @NotNull
    private String productID;

    @SerializedName("charge_status")
    private int chargingStatus;

    @SerializedName("charging_time_seconds")
    private int rechargeTimeSeconds;

    public final int getChargingStatus() {
        return this.chargingStatus;
    }

    public final double getPricePerUnit() {
        return this.pricePerUnit;
    }

    public final int getRechargeTimeSeconds() {
        return this.rechargeTimeSeconds;
    }

    public final int getTotalCost() {
        return this.totalCost;
    }
}
