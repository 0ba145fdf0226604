/*
 * Request body for querying a remote session's status, with the session and the product sent under
 * session_id and product_id.
 */
package com.welnevo.xmartplace.api.requestmodels.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StatusRemoteRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("product_id")
    private String productID;
    @SerializedName("session_id")
    private String sessionID;
}
