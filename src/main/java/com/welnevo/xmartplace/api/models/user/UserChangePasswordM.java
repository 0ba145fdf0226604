/*
 * Request for a password change, built through setters and written by Gson. setPassword fills the
 * JSON key password and setOldPassword fills old_password. The phone is a public field assigned
 * directly, and getOtp returns the stored OTP object.
 */
package com.welnevo.xmartplace.api.models.user;

import com.welnevo.xmartplace.api.models.otp.OtpM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Password change request; via, reference and otp_type stay null unless they are set, and only otp,
 * otp_type and the two passwords have setters.
 */
public final class UserChangePasswordM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("otp")
    private OtpM otp;

    @SerializedName("phone")
    public PhoneM phone;

    @SerializedName("password")
    private String newPassword;

    @SerializedName("old_password")
    private String oldPassoword;

    @SerializedName("via")
    private Integer via = null;

    @SerializedName("reference")
    private String reference = null;

    @SerializedName("otp_type")
    private Integer otp_type = null;

    public final OtpM getOtp() {
        return this.otp;
    }

    public final void setOtp(OtpM otpM) {
        this.otp = otpM;
    }

    public final void setOtpType(Integer num) {
        this.otp_type = num;
    }

    /**
     * Stores the new password, not the old one, under the key password.
     */
    public final void setPassword(String password) {
        this.newPassword = password;
    }

    public final void setOldPassword(String password) {
        this.oldPassoword = password;
    }
}
