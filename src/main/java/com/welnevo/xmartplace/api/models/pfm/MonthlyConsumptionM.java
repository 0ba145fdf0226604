/*
 * One month of consumption figures, filled by Gson and read through final getters. PFMM adds up
 * these per-month amounts to build its yearly totals by fuel type.
 */
package com.welnevo.xmartplace.api.models.pfm;

import com.welnevo.xmartplace.api.models.transaction.ProductAmountM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MonthlyConsumptionM implements Serializable {

    public final int getChargeAmount() {
        return this.chargeAmount;
    }

    public final double getFuelLiters() {
        return this.fuelLiters;
    }

    public final double getKwhConsumed() {
        return this.kwhConsumed;
    }

    public final int getMonth() {
        return this.month;
    }

    public final ProductAmountM getProductAmount() {
        return this.productAmount;
    }

    public final int getRefuelAmount() {
        return this.refuelAmount;
    }

    public final int getTotalOfMonth() {
        return this.totalOfMonth;
    }

    public MonthlyConsumptionM() {
    }

    /*
    Serialization fields
     */

    @SerializedName("month")
    private int month;

    /**
     * Whole-number amounts, unlike the double kWh and litre fields below, which keep fractions.
     */
    @SerializedName("charge_amount")
    private int chargeAmount;

    @SerializedName("refuel_amount")
    private int refuelAmount;

    @SerializedName("kwh_consumed")
    private double kwhConsumed;

    @SerializedName("fuel_liters")
    private double fuelLiters;

    @SerializedName("total_of_month")
    private int totalOfMonth;

    /**
     * May be null when a month has no product data; PFMM.getTotalByFuelType counts that as 0, and
     * any other reader must check for null itself.
     */
    @SerializedName("product_amount")
    private ProductAmountM productAmount;
}
