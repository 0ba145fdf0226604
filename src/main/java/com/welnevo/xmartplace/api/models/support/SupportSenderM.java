/*
 * Describes who sends a support message: name and email come from setters, while device has no
 * setter and keeps its initial text unless parsed JSON replaces it.
 */
package com.welnevo.xmartplace.api.models.support;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SupportSenderM implements Serializable {
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "device")
    @NotNull
    private String device = "Android";

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
