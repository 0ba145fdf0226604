/*
 * Gson model for an invitation between a host and an invited user. It holds both users, the reward
 * for each side, a status code and insert and update timestamps, all private and without
 * accessors.
 */
package com.welnevo.xmartplace.api.models.invitation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InvitationM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("invited_user_id")
    private String invitedUserID;

    @SerializedName("invited_user_name")
    private String invitedUserName;

    @SerializedName("host_reward")
    private int hostReward;

    @SerializedName("host_name")
    private String hostName;

    @SerializedName("invited_reward")
    private int invitedReward;

    /**
     * Stored as long, so an absent ts_insert or ts_update reads as 0.
     */
    @SerializedName("ts_insert")
    private long tsInsert;

    @SerializedName("status")
    private int status;

    @SerializedName("ts_update")
    private long tsUpdate;

}
