/*
 * Holds one is_favorite flag, false by default, with no accessors.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CardFavM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("is_favorite")
    private boolean is_favorite;
}
