/*
 * Gson envelope for the email OTP validation reply; "data" becomes ResponseOtpValidateEmailData
 * through getData, which returns null if the key is absent despite @NotNull.
 */
package com.welnevo.xmartplace.api.responsemodels.otp;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseOtpValidateEmail extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    @NotNull
    private ResponseOtpValidateEmailData data;

    public final ResponseOtpValidateEmailData getData() {
        return this.data;
    }
}
