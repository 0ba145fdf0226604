package com.welnevo.xmartplace.api.responsemodels.login;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile response; "data" is read by Gson but this class exposes no getter for it.
 */
public final class ResponseProfile extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    private ResponseProfileData data;
}
