/*
 * Validation request whose four fields start null and have no setters or getters here. Under
 * Gson's default settings, a field left null is omitted from the JSON.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TransactionValidateM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("id")
    private String id = null;

    @SerializedName("recharge_type")
    private Integer rechargeType = null;

    @SerializedName("reference")
    private String reference = null;

    @SerializedName("return_mac")
    private String return_mac = null;
}
