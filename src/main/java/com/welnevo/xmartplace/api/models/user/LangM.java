/*
 * Wraps a single language value under the JSON key lang.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class LangM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("lang")
    @NotNull
    private String lang;
}
