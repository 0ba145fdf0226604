/*
 * Inner "data" object of a rewards reply, holding a UserRewardsM that Gson reads from the "user"
 * key.
 */
package com.welnevo.xmartplace.api.responsemodels.rewards;

import com.welnevo.xmartplace.api.models.user.UserRewardsM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseRewardsData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("user")
    private UserRewardsM user;
}
