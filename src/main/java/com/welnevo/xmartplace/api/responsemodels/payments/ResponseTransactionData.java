/*
 * Holds the "data" object of a transaction reply. Gson fills the transaction and user fields from
 * the matching JSON keys, and leaves either one null when its key is missing.
 */
package com.welnevo.xmartplace.api.responsemodels.payments;

import com.welnevo.xmartplace.api.models.transaction.TransactionM;
import com.welnevo.xmartplace.api.models.user.UserCardBankM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseTransactionData implements Serializable {
    public static final int $stable = 8;
    /**
     * This field is public, so callers read it directly; user, by contrast, is read through
     * getUser.
     */
    @SerializedName("transaction")
    public TransactionM transaction;
    @SerializedName("user")
    private UserCardBankM user;

    public final UserCardBankM getUser() {
        return this.user;
    }

  
}
