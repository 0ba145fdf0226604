/*
 * Nests a LoginRequestM under the JSON key "user". The field is public and has no setter, so it is
 * assigned directly.
 */
package com.welnevo.xmartplace.api.requestmodels.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LoginRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    public LoginRequestM model;
}
