/*
 * Payload for a one-time code, built by assigning its public fields directly. Gson writes each
 * field under the key shown, and the phone is written as a nested PhoneM object.
 */
package com.welnevo.xmartplace.api.models.otp;

import com.welnevo.xmartplace.api.models.user.PhoneM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OtpM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("phone")
    public PhoneM phone;

    @SerializedName("email")
    public String email;

    @SerializedName("value")
    public String value;

    @SerializedName("reference")
    public String reference;

    @SerializedName("notification_token")
    private String notification_token;
}
