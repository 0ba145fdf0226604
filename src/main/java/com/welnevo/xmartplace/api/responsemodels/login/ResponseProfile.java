package com.welnevo.xmartplace.api.responsemodels.login;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile response, the reply to the app's login; "data" holds the user and their terms.
 */
public final class ResponseProfile extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    private ResponseProfileData data;

    public final ResponseProfileData getData() {
        return this.data;
    }
}
