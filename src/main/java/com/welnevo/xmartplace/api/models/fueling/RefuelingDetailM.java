/*
 * Gson model for fueling details. Only the litres have a getter, while the price per litre is read
 * from JSON but never exposed by this class.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RefuelingDetailM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("price_per_liter")
    private double pricePerLiter;

    @SerializedName("fuel_liters")
    private double fuelLiters;

    public final double getFuelLiters() {
        return this.fuelLiters;
    }
}
