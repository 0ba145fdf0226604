/*
 * Pairs a user id with an identity card object; the identity card is a public field that starts
 * null.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserDniM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("id")
    private String id;

    @SerializedName("identity_card")
    public DniM identityCard = null;
}
