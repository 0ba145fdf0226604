/*
 * Gson model for favouriting a charge point at a station for a user. The three ids are public and
 * assigned directly, while the add_favorite flag is private and can only be changed through its
 * setter.
 */
package com.welnevo.xmartplace.api.models.favorite;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FavoriteM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("station_id")
    public String stationID;

    @SerializedName("charge_point_id")
    public String chargePointID;

    @SerializedName("user_id")
    public String userID;

    /**
     * Defaults to false, so a body sent without calling setAddFavorite carries add_favorite as
     * false.
     */
    @SerializedName("add_favorite")
    private boolean addFavorite;

    public final void setAddFavorite(boolean addFavorite) {
        this.addFavorite = addFavorite;
    }
}
