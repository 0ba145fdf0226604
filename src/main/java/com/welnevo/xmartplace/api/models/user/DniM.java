/*
 * Carries the front and back images of an identity document as strings.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DniM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("back_image")
    private String backimage;

    @SerializedName("front_image")
    private String frontimage;
}
