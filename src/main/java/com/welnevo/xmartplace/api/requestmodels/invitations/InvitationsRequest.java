/*
 * Sends the invitation object under the "invitation" key, although the Java field is named user.
 */
package com.welnevo.xmartplace.api.requestmodels.invitations;

import com.welnevo.xmartplace.api.models.user.UserInvitationsM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InvitationsRequest implements Serializable {

    @SerializedName("invitation")
    public UserInvitationsM user;

}
