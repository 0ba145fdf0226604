/*
 * Inner "data" object of a charge-start reply, pairing the started transaction with the
 * authorization result. Gson fills both from their JSON keys, and callers read them through
 * getters.
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.welnevo.xmartplace.api.models.autorizacion.AutorizacionM;
import com.welnevo.xmartplace.api.models.transaction.TransactionStartM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseChargeStartData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("transaction")
    private TransactionStartM transaction;
    /**
     * Decoded from "authorization_result", so the field name and the JSON key differ; it stays
     * null when the server omits that key.
     */
    @SerializedName("authorization_result")
    private AutorizacionM autorizacion;


    public final AutorizacionM getAutorizacion() {
        return this.autorizacion;
    }

    public final TransactionStartM getTransaction() {
        return this.transaction;
    }


}
