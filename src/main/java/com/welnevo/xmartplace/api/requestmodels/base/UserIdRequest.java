/*
 * Payload with a single "user" key; the constructor creates an empty UserIdM so callers can fill
 * it through getUser without creating one first.
 */
package com.welnevo.xmartplace.api.requestmodels.base;

import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class UserIdRequest implements Serializable {

    @SerializedName("user")
    @NotNull
    private UserIdM user;

    public final UserIdM getUser() {
        return this.user;
    }

    public UserIdRequest() {
        this.user = new UserIdM();
    }
}
