/*
 * Holds one available flag, which is false when the JSON does not contain it.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserAvailableM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("available")
    private boolean available;
}
