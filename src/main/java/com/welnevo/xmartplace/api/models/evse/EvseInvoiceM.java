/*
 * Maps invoice data for one plug: plug name and number, unit, kWh consumed as text, unit price and
 * power. The string fields start as "", so a reply that leaves a key out keeps "" instead of null.
 * Only the plug and the price can be changed after parsing.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EvseInvoiceM implements Serializable {

    @SerializedName("plug")
    private String plug = "";
    @NotNull
    @SerializedName("unit_measurement")
    private String unitMeasurement = "";
    @NotNull
    @SerializedName("kwh_consumed")
    private String kwhConsumed = "";
    /**
     * This is a primitive double, left at 0.0 when price_per_unit is missing; setPricePerUnit can
     * overwrite the parsed value.
     */
    @SerializedName("price_per_unit")
    private double pricePerUnit;
    @SerializedName("plug_number")
    private int plugNumber;

    @NotNull
    @SerializedName("evse_power")
    private String evsePower = "";

    public final String getKwhConsumed() {
        return this.kwhConsumed;
    }

    public final String getPlug() {
        return this.plug;
    }

    public final int getPlugNumber() {
        return this.plugNumber;
    }

    public final double getPricePerUnit() {
        return this.pricePerUnit;
    }

    /**
     * Accepts any value, including null, which would replace the empty default.
     */
    public final void setPlug(String plug) {
        this.plug = plug;
    }

    public final void setPricePerUnit(double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }
}
