/*
 * Rating payload in which the id and name fields are public and assigned directly, while the score
 * and commentary are set through setters. rateNumber is an Integer, so if it is never set it stays
 * null, and Gson leaves it out of the JSON by default.
 */
package com.welnevo.xmartplace.api.models.rate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RateM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("rate_number")
    private Integer rateNumber;

    @SerializedName("commentary")
    private String commentary;

    @SerializedName("user_id")
    public String userID;

    @SerializedName("user_name")
    public String userName;

    @SerializedName("station_id")
    public String stationID;

    @SerializedName("charge_point_id")
    public String chargePointID;


    /*
    Get and set
     */

    public void setRateNumber(Integer rateNumber) {
        this.rateNumber = rateNumber;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }
}
