/*
 * Maps electric data for a charging point as plain strings: power, amperage, voltage, connector
 * type and vehicle type. It repeats the three keys of ElectricInfoM and adds two more, is nested
 * in EvseAddPuntoM, and has no accessors.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ElectricInfoAddPuntoM implements Serializable {
    @SerializedName("power")
    @NotNull
    private String power;
    @SerializedName("amperage")
    @NotNull
    private String amperage;
    @SerializedName("voltage")
    @NotNull
    private String voltage;
    @SerializedName("connector_type")
    @NotNull
    private String connectorType;
    @SerializedName("vehicle_type")
    @NotNull
    private String vehicleType;
}
