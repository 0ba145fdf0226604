/*
 * Gson fills otpValid from "otp_valid", read through getOtpValid; otpValue has no annotation, so
 * it maps to a key named "otpValue".
 */
package com.welnevo.xmartplace.api.responsemodels.otp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseOtpCheckSMSData implements Serializable {

    @SerializedName(value = "otp_valid")
    private boolean otpValid;
    public String otpValue;

    public final boolean getOtpValid() {
        return this.otpValid;
    }
}
