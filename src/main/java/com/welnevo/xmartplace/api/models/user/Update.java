/*
 * Title and message pair read from JSON; both have getters and are null when their keys are
 * missing.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Update implements Serializable {
    public static final int $stable = 8;

    @SerializedName("message")
    private String message;

    @SerializedName("title")
    private String title;

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }
}
