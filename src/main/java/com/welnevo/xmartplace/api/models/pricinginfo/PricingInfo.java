/*
 * Partial charging state in which every field can be null; the status is an Integer, so unlike the
 * int in PricingInfoM it stays null when its key is absent.
 */
package com.welnevo.xmartplace.api.models.pricinginfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PricingInfo implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("kwh_consumed")
    private String kwhConsumed;

    @SerializedName("percentage_completed")
    private String percentageCompleted;

    @SerializedName("charge_status")
    private Integer chargingStatus;
}
