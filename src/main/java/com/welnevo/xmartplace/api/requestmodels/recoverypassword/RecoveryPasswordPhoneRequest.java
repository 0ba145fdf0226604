/*
 * Wraps a UserPhoneM under the JSON key "user". The private field has no setter, so Gson reads it
 * by reflection when serializing.
 */
package com.welnevo.xmartplace.api.requestmodels.recoverypassword;

import com.welnevo.xmartplace.api.models.user.UserPhoneM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RecoveryPasswordPhoneRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    private UserPhoneM user;

}
