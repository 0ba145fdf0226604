/*
 * Gson model mapping a JSON "transactions" array to a list of CarrefourTransaction;
 * getTransactions returns it as a raw List, or null when the key is absent.
 */
package com.welnevo.xmartplace.api.responsemodels.loyaltycards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class ResponseCarrefourTransactions implements Serializable {

    @SerializedName(value = "transactions")
    private List<CarrefourTransaction> transactions;

    public final List getTransactions() {
        return this.transactions;
    }
}
