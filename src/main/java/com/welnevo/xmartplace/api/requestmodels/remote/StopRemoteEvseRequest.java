/*
 * EVSE part of a stop request, carrying only the charge operator identifier under
 * charge_operator_id.
 */
package com.welnevo.xmartplace.api.requestmodels.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StopRemoteEvseRequest implements Serializable {
    public static final int $stable = 8;
    @SerializedName("charge_operator_id")
    private Long chargeOperatorId;

    /**
     * Starts at 0 rather than null, so the key is always written with a value until
     * setChargeOperatorId replaces it.
     */
    public StopRemoteEvseRequest() {
        this.chargeOperatorId = 0L;
    }

    public final void setChargeOperatorId(Long l) {
        this.chargeOperatorId = l;
    }
}
