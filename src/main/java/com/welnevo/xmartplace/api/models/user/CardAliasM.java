/*
 * Wraps one card alias under the JSON key alias; it has no accessors.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CardAliasM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("alias")
    private String alias;
}
