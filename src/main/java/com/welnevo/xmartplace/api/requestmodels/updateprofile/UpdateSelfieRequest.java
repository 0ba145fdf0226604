/*
 * Request body for a selfie update, wrapping a UserSelfieM under the user key; callers assign the
 * public field directly.
 */
package com.welnevo.xmartplace.api.requestmodels.updateprofile;

import com.welnevo.xmartplace.api.models.user.UserSelfieM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UpdateSelfieRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("user")
    public UserSelfieM user;
}
