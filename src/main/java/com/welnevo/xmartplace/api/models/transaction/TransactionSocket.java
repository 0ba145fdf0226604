/*
 * Transaction state sent over a socket: amount, recharge seconds as a long, a session id, a status
 * and a public id. Amount and seconds stay 0 until set.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class TransactionSocket implements Serializable {
    public static final int $stable = 8;

    @SerializedName("amount")
    private int amount = 0;

    @SerializedName("recharge_time_seconds")
    private long rechargeTimeSeconds = 0;

    @SerializedName("session_id")
    @NotNull
    private String sessionID;

    @SerializedName("status")
    private int status;

    @SerializedName("id")
    public String id;
}
