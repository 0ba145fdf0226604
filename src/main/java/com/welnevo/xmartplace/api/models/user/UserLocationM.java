/*
 * Serializable model that Gson fills from JSON, pairing a user location's id with its coordinates.
 */
package com.welnevo.xmartplace.api.models.user;

import com.welnevo.xmartplace.api.models.location.LocationM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserLocation's properties.
 */
final public class UserLocationM  implements Serializable {
    //region PRIVATE FIELDS
    @SerializedName("id")
    private String id;

    /**
     * The JSON key is coordinates, but Gson maps it onto a LocationM object held in the location
     * field.
     */
    @SerializedName("coordinates")
    private LocationM location;

    //endregion
}
