/*
 * Holds the device description that LoginAnonimoRequest nests under "user", serialized as
 * {"device": ...}. @NotNull is only a static hint, and the field stays null until setDevice runs.
 */
package com.welnevo.xmartplace.api.requestmodels.login;

import com.welnevo.xmartplace.api.models.device.DeviceM;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class LoginAnonimoRequestM {
    public static final int $stable = 8;

    @SerializedName("device")
    @NotNull
    private DeviceM device;

    public final void setDevice(@NotNull DeviceM device) {
        this.device = device;
    }

}
