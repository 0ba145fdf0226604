/*
 * Data block of a socket message that groups the transaction, evse and pricing-info sections. Gson
 * fills each one from its key and leaves null any section the message lacks.
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.welnevo.xmartplace.api.models.evse.EvseSocket;
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfo;
import com.welnevo.xmartplace.api.models.transaction.TransactionSocket;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WebSocketData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("transaction")
    private TransactionSocket transaction;
    @SerializedName("evse")
    private EvseSocket evse;
    /**
     * Bound to the "pricing_info" key, so renaming the field does not change decoding.
     */
    @SerializedName("pricing_info")
    private PricingInfo pricingInfo;


}
