/*
 * Gson model holding the filter choices for diesel fuel points: payment, minimum rating, opening
 * hours, autonomia, out-of-service hiding, freeway-only, services and fuel types. It declares no
 * constructor or accessors, so its private fields are filled and read through Gson's field
 * reflection.
 */
package com.welnevo.xmartplace.api.models.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class FilterDieselM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("payment_available")
    private boolean paymentAvailable;

    @SerializedName("min_point_rating")
    private int minPointRating;

    @SerializedName("is_always_open")
    private boolean is_always_open;

    @SerializedName("autonomia")
    private int autonomia;

    @SerializedName("hide_out_of_service_points")
    private boolean hideOutOfServicePoints;

    @SerializedName("services")
    @NotNull
    private ArrayList<String> services;

    @SerializedName("fuel_types")
    @NotNull
    private ArrayList<String> fuelTypes;

    @SerializedName("only_on_freeways")
    private boolean onlyOnFreeways;

}
