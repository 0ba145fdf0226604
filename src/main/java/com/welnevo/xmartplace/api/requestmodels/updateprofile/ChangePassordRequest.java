/*
 * Request body for a password change, wrapping a UserChangePasswordM under the user key; callers
 * assign the public field directly.
 */
package com.welnevo.xmartplace.api.requestmodels.updateprofile;

import com.welnevo.xmartplace.api.models.user.UserChangePasswordM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ChangePassordRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("user")
    public UserChangePasswordM user;
}
