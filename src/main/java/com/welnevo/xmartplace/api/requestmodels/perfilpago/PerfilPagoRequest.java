/*
 * Wraps a UserPerfilM under the JSON key "user". getUser and setUser are the only access to the
 * private field, which stays null until it is set.
 */
package com.welnevo.xmartplace.api.requestmodels.perfilpago;

import com.welnevo.xmartplace.api.models.user.UserPerfilM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PerfilPagoRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    private UserPerfilM user;

    public final UserPerfilM getUser() {
        return this.user;
    }

    public final void setUser(UserPerfilM user) {
        this.user = user;
    }
}
