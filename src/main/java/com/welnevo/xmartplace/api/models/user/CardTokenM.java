/*
 * Holds one card token string under token, with no accessors.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CardTokenM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("token")
    private String token;
}
