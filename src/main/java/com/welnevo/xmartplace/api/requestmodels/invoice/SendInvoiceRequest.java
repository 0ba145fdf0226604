/*
 * Pairs the user's email object under "user" with a transaction ID under "transaction"; both
 * public fields are assigned directly by callers.
 */
package com.welnevo.xmartplace.api.requestmodels.invoice;

import com.welnevo.xmartplace.api.models.transaction.TransactionIDM;
import com.welnevo.xmartplace.api.models.user.UserEmailM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SendInvoiceRequest implements Serializable {

    @SerializedName("user")
    public UserEmailM user;
    @SerializedName("transaction")
    public TransactionIDM transaction;

}
