/*
 * Wraps a LoginAnonimoRequestM so that Gson writes it under the JSON key "user". setModel is the
 * only way to fill the field.
 */
package com.welnevo.xmartplace.api.requestmodels.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class LoginAnonimoRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    @NotNull
    private LoginAnonimoRequestM model;

    public void setModel(@NotNull LoginAnonimoRequestM model) {
        this.model = model;
    }

}
