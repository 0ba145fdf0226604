/*
 * Describes the inner login object, which has several alternative credential fields side by side.
 * Gson writes each non-null field under the key given in its annotation.
 */
package com.welnevo.xmartplace.api.requestmodels.login;

import com.welnevo.xmartplace.api.models.device.DeviceM;
import com.welnevo.xmartplace.api.models.user.PhoneM;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class LoginRequestM {
    public static final int $stable = 8;

    /**
     * The field is private, and no setter is shown, so the only assignment possible is by
     * reflection.
     */
    @SerializedName("device")
    @NotNull
    private DeviceM device;

    @SerializedName("password")
    public String password;

    @SerializedName("pincode")
    public String pincode;

    @SerializedName("token")
    public String token;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public PhoneM phone;

    @SerializedName("old_session_token")
    private String oldSessionToken;

    /**
     * The type is primitive, so unlike the String fields it is never null. Gson always writes it,
     * as false unless it has been changed.
     */
    @SerializedName("with_token")
    private boolean withToken;

}
