/*
 * Transaction creation payload with no constructor logic or accessors. It carries the recharge
 * time twice: as a double under recharge_time and as whole seconds under recharge_time_seconds.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TranMakeM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("amount")
    private int amount;

    @SerializedName("ip")
    private String ip;

    @SerializedName("recharge_time")
    private double rechargeTime;

    @SerializedName("recharge_time_seconds")
    private int rechargeTimeSeconds;

    @SerializedName("recharge_type")
    private int rechargeType;

    @SerializedName("type")
    private int type;
}
