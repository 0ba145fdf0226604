/*
 * Pairs the sign-up data, under "data", with the user identifier, under "user". Both are public
 * fields, assigned before Gson serializes the request.
 */
package com.welnevo.xmartplace.api.requestmodels.loyalty;

import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LoyaltySignUPRequest implements Serializable {


    public static final int $stable = 8;

    @SerializedName("data")
    public LoyaltySingupM data;

    @SerializedName("user")
    public UserIdM user;
}
