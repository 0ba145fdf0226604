/*
 * Gson model for the electric charge point filter. It shares the payment, rating, always-open,
 * autonomia, out-of-service and freeway fields with the diesel filter, and adds a costless flag,
 * plug types and a minimum electric power.
 */
package com.welnevo.xmartplace.api.models.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FilterElectricoM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("payment_available")
    private boolean paymentAvailable;

    @SerializedName("min_point_rating")
    private int minPointRating;

    @SerializedName("is_always_open")
    private boolean is_always_open;

    @SerializedName("autonomia")
    private int autonomia;

    @SerializedName("is_costless")
    private boolean is_costless;

    @SerializedName("hide_out_of_service_points")
    private boolean hideOutOfServicePoints;

    /**
     * Carries no initial value, so it is null when Gson reads JSON lacking plug_types.
     */
    @SerializedName("plug_types")
    @NotNull
    private ArrayList<String> plugTypes;

    /**
     * A plain int, so a missing key leaves 0, which puts no lower limit on power.
     */
    @SerializedName("min_electric_power")
    private int minElectricPower;

    @SerializedName("only_on_freeways")
    private boolean onlyOnFreeways;

}
