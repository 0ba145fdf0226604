/*
 * Wraps a UserM under the JSON key user as a serializable object with one public field.
 */
package com.welnevo.xmartplace.api.requestmodels.signup;

import com.welnevo.xmartplace.api.models.user.UserM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SignUpRequest implements Serializable {
    @SerializedName(value = "user")
    public UserM user;
}
