/*
 * Inner payload of a QR-generation reply, pairing the transaction identifier object with the QR
 * string.
 */
package com.welnevo.xmartplace.api.responsemodels.qr;

import com.welnevo.xmartplace.api.models.transaction.TransactionIDM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseGenerateQRData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("transaction")
    private TransactionIDM transaction;
    /**
     * NotNull is not enforced when Gson sets fields reflectively, so a reply without "qr" leaves
     * this null.
     */
    @SerializedName("qr")
    @NotNull
    private String qr;

}
