/*
 * Request body wrapping a UserDniM under the user key; the public field is assigned directly.
 */
package com.welnevo.xmartplace.api.requestmodels.updateprofile;

import com.welnevo.xmartplace.api.models.user.UserDniM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UpdateDniRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("user")
    public UserDniM user;
}
