/*
 * Maps power, amperage and voltage as strings, under the same keys as ElectricInfoAddPuntoM but
 * without connector or vehicle type. EvseM holds one of these.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ElectricInfoM implements Serializable {
    @SerializedName("power")
    @NotNull
    private String power;
    @SerializedName("amperage")
    @NotNull
    private String amperage;
    @SerializedName("voltage")
    @NotNull
    private String voltage;
}
