/*
 * Gson model for one route point as latitude and longitude doubles.
 */
package com.welnevo.xmartplace.api.models.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LocationRouteM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("lat")
    private double lat;

    /**
     * The field is called lon, but it maps to the JSON key lng.
     */
    @SerializedName("lng")
    private double lon;

}
