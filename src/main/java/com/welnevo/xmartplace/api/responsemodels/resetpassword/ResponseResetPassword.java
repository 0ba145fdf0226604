/*
 * Outer reply to a password-reset request. "data" decodes into ResponseResetPasswordData, which
 * holds the user, and getData returns it.
 */
package com.welnevo.xmartplace.api.responsemodels.resetpassword;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseResetPassword extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    /**
     * NotNull is not checked by Gson, so a reply lacking "data" still yields null here.
     */
    @SerializedName("data")
    @NotNull
    private ResponseResetPasswordData data;

    public final ResponseResetPasswordData getData() {
        return this.data;
    }

}
