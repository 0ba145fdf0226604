/*
 * Holds the OTP request reply's "data"; the JSON "otp" key fills the public otpM field.
 */
package com.welnevo.xmartplace.api.responsemodels.otp;

import com.welnevo.xmartplace.api.models.otp.OtpM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseOtpRequestData implements Serializable {

    @SerializedName(value = "otp")
    public OtpM otpM;
}
