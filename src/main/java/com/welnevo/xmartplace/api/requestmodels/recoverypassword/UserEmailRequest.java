/*
 * Wraps a UserEmailM under the JSON key "user". The field is public, so it is assigned directly
 * and stays null until then.
 */
package com.welnevo.xmartplace.api.requestmodels.recoverypassword;

import com.welnevo.xmartplace.api.models.user.UserEmailM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserEmailRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    public UserEmailM user;
}
