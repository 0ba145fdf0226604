/*
 * Serializable model that Gson maps to and from JSON, describing a user's vehicle and the
 * point-search preferences tied to it. It holds year, carburante_type, plug type, autonomia, type,
 * brand and model, a minimum point rating, five boolean point filters, charge power, and a nested
 * FilterServiceM of services.
 */
package com.welnevo.xmartplace.api.models.vehicle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Vehicle Model
 */
final public class VehicleM  implements Serializable {

    //region PRIVATE FIELDS
    @SerializedName("user_id")
    private String user_id;
    /**
     * The year is held as a string, not a number, so Gson passes the JSON text through unchanged.
     */
    @SerializedName("year")
    private String year;
    @SerializedName("carburante_type")
    private String carburante_type;
    @SerializedName("plug_type")
    private String plugType;
    @SerializedName("autonomia")
    private int autonomia;
    @SerializedName("type")
    private int type;
    @SerializedName("brand")
    private String brand;
    @SerializedName("model")
    private String model;
    @SerializedName("min_point_rating")
    private int minPointRating;
    @SerializedName("only_costless_points")
    private boolean onlyCostlessPoints;
    @SerializedName("only_on_freeways")
    private boolean onlyOnFreeways;
    @SerializedName("hide_out_of_service_points")
    private boolean hideOutOfServicePoints;
    @SerializedName("hide_individual_points")
    private boolean hideIndividualPoints;
    @SerializedName("only_always_open_points")
    private boolean onlyAlwaysOpenPoints;
    /**
     * The type is Integer rather than int, so an absent charge_power_kw stays null instead of 0.
     * The int fields autonomia, type and minPointRating default to 0 when their keys are absent.
     */
    @SerializedName("charge_power_kw")
    private Integer chargePowerKw;
    /**
     * The services are written as a nested FilterServiceM object under the services key.
     */
    @SerializedName("services")
    private @NotNull FilterServiceM services;

    //endregion
}
