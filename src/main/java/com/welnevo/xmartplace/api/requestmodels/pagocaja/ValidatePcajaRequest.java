/*
 * Combines the user identifier, a QR identifier and transaction validation data into one body,
 * with the keys "user", "qr" and "transaction".
 */
package com.welnevo.xmartplace.api.requestmodels.pagocaja;

import com.welnevo.xmartplace.api.models.qr.QrIDM;
import com.welnevo.xmartplace.api.models.transaction.TransactionValidateM;
import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ValidatePcajaRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    @NotNull
    private UserIdM user;

    @SerializedName("qr")
    private QrIDM qr;

    @SerializedName("transaction")
    @NotNull
    private TransactionValidateM transaction;

}
