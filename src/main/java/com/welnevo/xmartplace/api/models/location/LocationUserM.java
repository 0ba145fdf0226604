/*
 * Gson model for a location search. It sends latitude and longitude as strings, an optional radius
 * and the user id, all fixed by the constructor.
 */
package com.welnevo.xmartplace.api.models.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class LocationUserM implements Serializable {

    public static final int $stable = 8;

    /**
     * Latitude and longitude are kept as strings, so the caller chooses their text format before
     * building the object.
     */
    @SerializedName("lat")
    @NotNull
    private String lat;

    /**
     * The Java name is radio, but it maps to the rad key. As an Integer it can be passed as null.
     */
    @SerializedName("rad")
    private Integer radio;

    @SerializedName("lon")
    @NotNull
    private String lon;

    @SerializedName("user_id")
    private String userID;

    /** A search around a point (the map's fuel stations). */
    public LocationUserM(@NotNull String lat, @NotNull String lon, Integer radio, String userID) {
        // The values are stored exactly as given, with no check on the coordinates or the radius.
        this.lat = lat;
        this.lon = lon;
        this.radio = radio;
        this.userID = userID;
    }

}
