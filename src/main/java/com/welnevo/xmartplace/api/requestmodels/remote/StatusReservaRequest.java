/*
 * Request body for querying a reservation's status; its only payload is the session identifier,
 * sent under session_id.
 */
package com.welnevo.xmartplace.api.requestmodels.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StatusReservaRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("session_id")
    private String sessionID;
}
