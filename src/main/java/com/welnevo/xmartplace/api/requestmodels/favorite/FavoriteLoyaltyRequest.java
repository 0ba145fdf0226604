/*
 * Pairs a loyalty card favourite object under "data" with the user ID under "user"; the
 * constructor sets nothing, so both start null until assigned.
 */
package com.welnevo.xmartplace.api.requestmodels.favorite;

import com.welnevo.xmartplace.api.models.user.CardFavLoyaltyM;
import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FavoriteLoyaltyRequest implements Serializable {

    public FavoriteLoyaltyRequest() {
    }

    @SerializedName("data")
    public CardFavLoyaltyM data;
    @SerializedName("user")
    public UserIdM user;


}
