/*
 * Model for the sign-up reply's "data" object; the JSON key "user_created" fills the userCreate
 * boolean, which is left false when the key is absent.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseSigUpLoyaltyData extends BaseResponse implements Serializable {

    @SerializedName(value = "user_created")
    private boolean userCreate;
}
