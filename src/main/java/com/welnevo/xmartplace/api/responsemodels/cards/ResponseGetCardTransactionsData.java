/*
 * Payload of the card-transactions response, holding the list found under transactions.
 */
package com.welnevo.xmartplace.api.responsemodels.cards;

import com.welnevo.xmartplace.api.models.transaction.CardTransactionM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResponseGetCardTransactionsData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("transactions")
    private ArrayList<CardTransactionM> transaction;

    /**
     * Returns the stored list itself as a raw ArrayList, so callers cast elements to
     * CardTransactionM; it is null if the list was never filled.
     */
    public final ArrayList getTransaction() {
        return this.transaction;
    }
}
