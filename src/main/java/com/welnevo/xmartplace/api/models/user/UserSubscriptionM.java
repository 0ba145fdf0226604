/*
 * Serializable model that Gson maps to and from JSON, describing a user's subscription: status,
 * renewal flag, quota periodicity and amount, charge day and renewal timestamp.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserSubscription's properties.
 */
final public class UserSubscriptionM  implements Serializable {

    //region PRIVATE FIELDS
    @SerializedName("status")
    private int status = 2;
    /**
     * The initializer sets status to 2 when the JSON has no status key. This field and the other
     * primitives instead default to false or zero.
     */
    @SerializedName("renewal_on")
    private boolean renewal_on;
    @SerializedName("quota_periodicity")
    private int quota_periodicity;
    @SerializedName("quota_charge")
    private double quota_charge;
    @SerializedName("charge_day")
    private int charge_day;
    @SerializedName("ts_renewal")
    private long ts_renewal;
    //endregion
}
