/*
 * Builds a login body with three parts: a user object, a freshly constructed DeviceM and an isV2
 * flag that is always true. Gson writes each part under its key.
 */
package com.welnevo.xmartplace.api.requestmodels.login;

import com.welnevo.xmartplace.api.models.device.DeviceM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class LoginReq implements Serializable {

    public static final int $stable = 8;

    /**
     * Declared as Serializable, but the constructor is the only place that assigns it, and it
     * always stores a LoginReqM there.
     */
    @SerializedName(value = "user")
    private Serializable user;

    @SerializedName("device")
    @NotNull
    private DeviceM device;

    @SerializedName("isV2")
    private final boolean isV2;

    /**
     * Fills every field in one step, so no setter is needed. The device comes from DeviceM's
     * no-argument constructor.
     */
    public LoginReq(LoginReqM user) {
        this.isV2 = true;
        this.user = user;
        device = new DeviceM();
    }

}
