/*
 * Gson model for the invoice line of a fueling: pump id, product name, price per litre and litres.
 * All four are exposed through getters only.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class RefuelingInvoiceM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("pump_id")
    private int pumpID;

    @SerializedName("product_name")
    @NotNull
    private String productName;

    /**
     * A boxed Double, unlike fuelLiters. getPricePerLiter returns null when the key is absent,
     * whereas getFuelLiters would return 0.0.
     */
    @SerializedName("price_per_liter")
    private Double pricePerLiter;

    @SerializedName("fuel_liters")
    private double fuelLiters;

    public final double getFuelLiters() {
        return this.fuelLiters;
    }

    public final Double getPricePerLiter() {
        return this.pricePerLiter;
    }

    @NotNull
    public final String getProductName() {
        return this.productName;
    }

    public final int getPumpID() {
        return this.pumpID;
    }
}
