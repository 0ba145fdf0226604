/*
 * Wraps a single EvseTranM read from the evse key; getEvse returns it, or null when the key is
 * missing.
 */
package com.welnevo.xmartplace.api.models.evse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RechargeDetailM implements Serializable {
    @SerializedName("evse")
    private EvseTranM evse;

    public final EvseTranM getEvse() {
        return this.evse;
    }
}
