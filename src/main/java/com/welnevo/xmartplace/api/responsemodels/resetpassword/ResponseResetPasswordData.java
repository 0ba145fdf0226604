/*
 * Inner "data" object of a password-reset reply. It exposes the UserEmailM read from the "user"
 * key through getUser, and that value is null when the key is absent, despite NotNull.
 */
package com.welnevo.xmartplace.api.responsemodels.resetpassword;

import com.welnevo.xmartplace.api.models.user.UserEmailM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseResetPasswordData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("user")
    @NotNull
    private UserEmailM user;

    public final UserEmailM getUser() {
        return this.user;
    }

}
