/*
 * Gson envelope for the loyalty sign-up reply; its JSON "data" object is parsed into
 * ResponseSigUpLoyaltyData and read through the public field.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseSigUpLoyalty extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    public ResponseSigUpLoyaltyData data;
}
