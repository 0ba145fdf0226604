/*
 * Holds only a favourite flag, which defaults to false and has no setter here.
 */
package com.welnevo.xmartplace.api.requestmodels.cards.mbway;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Mbway implements Serializable {

    @SerializedName("is_favorite")
    private boolean isFavorite;

}
