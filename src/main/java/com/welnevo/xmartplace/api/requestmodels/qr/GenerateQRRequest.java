/*
 * Joins the user profile, under "user", with points transaction data, under "transaction", in one
 * body whose public fields are assigned directly.
 */
package com.welnevo.xmartplace.api.requestmodels.qr;

import com.welnevo.xmartplace.api.models.transaction.TransactionPointsM;
import com.welnevo.xmartplace.api.models.user.UserPerfilM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GenerateQRRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    public UserPerfilM user;

    @SerializedName("transaction")
    public TransactionPointsM transaction;
}
