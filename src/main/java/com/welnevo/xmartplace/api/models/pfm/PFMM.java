/*
 * Yearly consumption summary parsed by Gson, whose list of MonthlyConsumptionM entries is the only
 * input to its totals. getTotalByFuelType walks every month and adds the one amount that the fuel
 * type selects. The three per-type total getters are fixed calls into that method. Nothing is
 * cached, so each call scans the list again.
 */
package com.welnevo.xmartplace.api.models.pfm;

import kotlin.NoWhenBranchMatchedException;

import com.welnevo.xmartplace.api.models.transaction.ProductAmountM;
import com.welnevo.xmartplace.api.models.user.PayMethod;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class PFMM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("monthly_consumption")
    @NotNull
    private ArrayList<MonthlyConsumptionM> monthlyConsumption;

    @SerializedName("year")
    private Integer year;

    @SerializedName("pay_method")
    private PayMethod payMethod;

    @SerializedName("total_amount")
    private Integer totalAmount;

    @SerializedName("total_all_amount")
    private Integer totalAllAmount;

    @NotNull
    public final ArrayList getMonthlyConsumption() {
        return this.monthlyConsumption;
    }

    /**
     * Sums one per-month field across all months. For example, refuel amounts of 100 and 250 give
     * a DIESEL total of 350, and an empty list gives 0. The int sum wraps silently on overflow.
     */
    public final int getTotalByFuelType(PFMM.FuelType fuelType) {
        Iterator<MonthlyConsumptionM> iterator = this.monthlyConsumption.iterator();
        int total = 0;

        while (iterator.hasNext()) {
            MonthlyConsumptionM currentItem = iterator.next();
            int amount;
            // A null fuelType throws NullPointerException here before any case is tried.
            switch (fuelType) {
                case DIESEL:
                    amount = currentItem.getRefuelAmount();
                    break;
                case ELECTRICO:
                    amount = currentItem.getChargeAmount();
                    break;
                case OTHERS: {
                    // Months without product data count as zero
                    ProductAmountM productAmount = currentItem.getProductAmount();
                    amount = productAmount != null ? productAmount.getTotal() : 0;
                    break;
                }
                // Reached only if a FuelType constant is added without a matching case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            total += amount;
        }

        return total;
    }

    public final int getDieselTotal() {
        return this.getTotalByFuelType(PFMM.FuelType.DIESEL);
    }

    public final int getElectricoTotal() {
        return this.getTotalByFuelType(PFMM.FuelType.ELECTRICO);
    }

    public final int getOthersTotal() {
        return this.getTotalByFuelType(PFMM.FuelType.OTHERS);
    }

    public static enum FuelType {
        DIESEL,
        ELECTRICO,
        OTHERS;
    }
}
