/*
 * Maps the data of a charging point to be added: plug names, an always-open flag, and capacity,
 * pricing, parking fee, appointment and time-limit values as text. It also holds nested electric
 * and operator objects. It has no accessors, so values pass only through serialization.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EvseAddPuntoM implements Serializable {
    @SerializedName("plugs")
    @NotNull
    private ArrayList<String> plugs;
    @SerializedName("is_always_open")
    private boolean isAlwaysOpen;
    @SerializedName("kwh_capacity")
    @NotNull
    private String kwhCapacity;
    @SerializedName("charge_pricing")
    @NotNull
    private String chargePricing;
    @SerializedName("parking_fee")
    @NotNull
    private String parkingFee;
    @SerializedName("previous_appointment")
    @NotNull
    private String previousAppointment;
    @SerializedName("time_limit")
    @NotNull
    private String timeLimit;
    @SerializedName("electric_info")
    private ElectricInfoAddPuntoM electricInfo;
    @SerializedName("operator")
    private EvseOperatorAddPuntoM operator;
}
