/*
 * Reward record parsed by Gson. Its primitive ints, longs and boolean fall back to 0 or false when
 * their keys are missing.
 */
package com.welnevo.xmartplace.api.models.rewards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The JSON key "welnevo_id" is mapped to the field publicID.
 */
public final class RewardsM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("id")
    private int id;

    @SerializedName("welnevo_id")
    private String publicID;

    @SerializedName("invitation_id")
    private int invitationID;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("type")
    private int type;

    @SerializedName("status")
    private int status;

    /**
     * A primitive boolean, so a payload without a "claimed" key reads as not claimed.
     */
    @SerializedName("claimed")
    private boolean claimed;

    /**
     * Both timestamps arrive as longs and are kept unconverted.
     */
    @SerializedName("ts_insert")
    private long tsInsert;

    @SerializedName("ts_update")
    private long tsUpdate;

}
