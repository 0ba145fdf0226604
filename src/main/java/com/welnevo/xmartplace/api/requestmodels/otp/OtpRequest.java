/*
 * Sends an OtpM under the JSON key "otp". The public field is set directly before serialization.
 */
package com.welnevo.xmartplace.api.requestmodels.otp;

import com.welnevo.xmartplace.api.models.otp.OtpM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OtpRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("otp")
    public OtpM otp;
}
