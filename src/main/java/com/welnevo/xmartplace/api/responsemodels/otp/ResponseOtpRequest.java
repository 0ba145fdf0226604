/*
 * Gson envelope for the OTP request reply; its JSON "data" object is parsed into
 * ResponseOtpRequestData and read through the public field.
 */
package com.welnevo.xmartplace.api.responsemodels.otp;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseOtpRequest extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    public ResponseOtpRequestData data;
}
