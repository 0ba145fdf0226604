/*
 * Model for the check reply's "data" object; besides BaseResponse's fields it maps the
 * "user_exist" boolean, which stays false when absent.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseCheckLoyaltyData extends BaseResponse implements Serializable {

    @SerializedName(value = "user_exist")
    private boolean userExist;
}
