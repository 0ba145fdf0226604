/*
 * Serializable model that Gson fills from JSON, pairing a user id with the RewardsM entries read
 * from the rewards array.
 */
package com.welnevo.xmartplace.api.models.user;

import com.welnevo.xmartplace.api.models.rewards.RewardsM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * an UserRewards's properties.
 */
final public class UserRewardsM  implements Serializable {
    //region PRIVATE FIELDS
    @SerializedName("id")
    public String id;

    /**
     * The field is declared as ArrayList rather than List, so Gson creates an ArrayList instance.
     */
    @SerializedName("rewards")
    private @NotNull ArrayList<RewardsM> rewards;


    //endregion
}
