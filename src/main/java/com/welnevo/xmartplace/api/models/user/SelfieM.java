/*
 * Holds a received image string from image_received and a url, with no accessors.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SelfieM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("image_received")
    private String imagen;

    @SerializedName("url")
    private String url;
}
