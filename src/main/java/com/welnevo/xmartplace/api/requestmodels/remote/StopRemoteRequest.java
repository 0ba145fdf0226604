/*
 * Request body for stopping a remote session, filled field by field through setters: a
 * StopRemoteEvseRequest part, the EVSE id, the user and the session id.
 */
package com.welnevo.xmartplace.api.requestmodels.remote;

import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StopRemoteRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("evse")
    private StopRemoteEvseRequest evse;
    @SerializedName("evse_id")
    private String evseId;
    @SerializedName("user")
    private UserIdM user;
    /**
     * Defaults to an empty string, so session_id still carries a non-null value when setSessionID
     * is never called.
     */
    @SerializedName("session_id")
    private String sessionID = "";

    /**
     * The only getter; it returns the stored UserIdM reference itself, so changes made through it
     * show up in this request.
     */
    public final UserIdM getUser() {
        return this.user;
    }

    public final void setEvse(StopRemoteEvseRequest stopRemoteEvseRequest) {
        this.evse = stopRemoteEvseRequest;
    }

    public final void setEvseId(String str) {
        this.evseId = str;
    }

    public final void setSessionID(String str) {
        this.sessionID = str;
    }

    public final void setUser(UserIdM userIdM) {
        this.user = userIdM;
    }
}
