/*
 * Wraps the validation result: Gson parses the "otp" key into an OtpValidateM, which getOtp
 * returns as is with no null check.
 */
package com.welnevo.xmartplace.api.responsemodels.otp;

import com.welnevo.xmartplace.api.models.otp.OtpValidateM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseOtpValidateEmailData implements Serializable {

    @SerializedName(value = "otp")
    @NotNull
    private OtpValidateM otp;

    public final OtpValidateM getOtp() {
        return this.otp;
    }
}
