/*
 * Socket message for a transaction that may carry HTML and a redirect target. Only the session id
 * and the status have getters.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class TransactionSocketM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("amount")
    private int amount = 0;

    @SerializedName("session_id")
    @NotNull
    private String sessionID;

    @SerializedName("html")
    private String html;

    /**
     * Filled from redirect_url, not from a key named url.
     */
    @SerializedName("redirect_url")
    @NotNull
    private String url;

    @SerializedName("status")
    private int status;

    @SerializedName("id")
    public String id;

    public final String getSessionID() {
        return this.sessionID;
    }

    public final int getStatus() {
        return this.status;
    }
}
