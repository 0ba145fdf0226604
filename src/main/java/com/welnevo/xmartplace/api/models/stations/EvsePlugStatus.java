/*
 * Enumerates the plug states a charge point reports, mapped from JSON strings by Gson through each
 * constant's SerializedName; the Companion holds no members.
 */
package com.welnevo.xmartplace.api.models.stations;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public enum EvsePlugStatus {

    @SerializedName("AVAILABLE")
    AVAILABLE,
    @SerializedName("BLOCKED")
    BLOCKED,
    @SerializedName("CHARGING")
    CHARGING,
    @SerializedName("INOPERATIVE")
    INOPERATIVE,
    @SerializedName("OUTOFORDER")
    OUTOFORDER,
    @SerializedName("PLANNED")
    PLANNED,
    @SerializedName("REMOVED")
    REMOVED,
    /**
     * Unlike the other constants, the JSON must send Reserved in this exact casing to map to
     * RESERVED.
     */
    @SerializedName("Reserved")
    RESERVED,
    @SerializedName("OCCUPIED")
    OCCUPIED,
    @SerializedName("OUT_OF_SERVICE")
    OUT_OF_SERVICE,
    @SerializedName("INACTIVE")
    INACTIVE,
    @SerializedName("UNKNOWN")
    UNKNOWN;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {


    }
}
