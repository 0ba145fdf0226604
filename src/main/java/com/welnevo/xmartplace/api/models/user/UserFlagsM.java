/*
 * Serializable model that Gson fills from JSON, holding a user's flags; it exposes only the
 * transactions_type string.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserFlags's properties.
 */
final public class UserFlagsM implements Serializable {
    @SerializedName("transactions_type")
    private String transactionsType;

    public String getTransactionsType() {
        return transactionsType;
    }
}
