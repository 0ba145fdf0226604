/*
 * Response pairing a code with a TransactionM; the transaction field is public, and callers read
 * it directly.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TranServiceM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("code")
    private String code;

    @SerializedName("transaction")
    public TransactionM transaction;
}
