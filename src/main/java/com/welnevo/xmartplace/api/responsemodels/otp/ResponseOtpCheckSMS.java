/*
 * Gson envelope for the SMS code check reply; "data" becomes ResponseOtpCheckSMSData, and because
 * Gson does not enforce @NotNull, getData can return null.
 */
package com.welnevo.xmartplace.api.responsemodels.otp;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseOtpCheckSMS extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    @NotNull
    private ResponseOtpCheckSMSData data;

    public final ResponseOtpCheckSMSData getData() {
        return this.data;
    }
}
