/*
 * Wraps a UserPhoneM under the JSON key "user", with a plain getter and setter around the private
 * field.
 */
package com.welnevo.xmartplace.api.requestmodels.otp;

import com.welnevo.xmartplace.api.models.user.UserPhoneM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OtpPerfilRequest implements Serializable {
    public static final int $stable = 8;

    /**
     * The blank line does not detach the annotation, which still applies to user.
     */
    @SerializedName("user")

    private UserPhoneM user;

    public final UserPhoneM getUser() {
        return this.user;
    }

    public final void setUser(UserPhoneM user) {
        this.user = user;
    }
}
