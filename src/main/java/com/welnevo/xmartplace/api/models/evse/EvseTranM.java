/*
 * Maps a charging transaction's pricing data: id, unit and currency, price per unit, plug, kWh
 * consumed as text, and address. Only the kWh value has a getter, and RechargeDetailM wraps one of
 * these under the evse key.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class EvseTranM implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("unit_measurement")
    @NotNull
    private String unitMeasurement;
    @SerializedName("currency_measurement")
    @NotNull
    private String currencyMeasurement;
    /**
     * This is a primitive double, so it is 0.0 when price_per_unit is absent.
     */
    @SerializedName("price_per_unit")
    private double pricePerUnit;

    @SerializedName("plug")
    private String plug;

    @SerializedName("kwh_consumed")
    @NotNull
    private String kwhConsumed;

    @SerializedName("evse_address")
    private String address;

    public final String getKwhConsumed() {
        return this.kwhConsumed;
    }
}
