/*
 * Request body for a profile update, wrapping a UserUpdateM under the user key; callers assign the
 * public field directly.
 */
package com.welnevo.xmartplace.api.requestmodels.updateprofile;

import com.welnevo.xmartplace.api.models.user.UserUpdateM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UpdateProfileRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("user")
    public UserUpdateM user;
}
