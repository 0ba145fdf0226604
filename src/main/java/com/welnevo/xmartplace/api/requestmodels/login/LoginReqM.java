/*
 * Carries the token and the invitation data that LoginReq sends under "user". Each field starts as
 * null until a method sets it.
 */
package com.welnevo.xmartplace.api.requestmodels.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LoginReqM implements Serializable {

    public static final int $stable = 8;

    @SerializedName(value="token")
    private String token;

    /**
     * The type is boxed Boolean, so the value can be null, and Gson's default settings then leave
     * the key out. resetHasInvitation sets it to false.
     */
    @SerializedName(value="has_invitation")
    private Boolean has_invitation;

    @SerializedName(value="invitation_code")
    private String invitation_code;

    public final void resetHasInvitation(){
        this.has_invitation = false;
    }

    /**
     * Sets the value to an empty string rather than null, so the key is still written, with the
     * value "".
     */
    public final void clearInvitationCode(){
        this.invitation_code = "";
    }

    public final void setToken(String iToken) {
        this.token = iToken;
    }
}
