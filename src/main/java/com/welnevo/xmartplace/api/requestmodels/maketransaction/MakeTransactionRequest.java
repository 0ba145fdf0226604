/*
 * Groups the user, EVSE and transaction parts into one JSON body under the keys "user", "evse" and
 * "transaction". The fields are private and have no accessors, so Gson reads them by reflection.
 */
package com.welnevo.xmartplace.api.requestmodels.maketransaction;

import com.welnevo.xmartplace.api.models.evse.EvseTranM;
import com.welnevo.xmartplace.api.models.transaction.TranMakeM;
import com.welnevo.xmartplace.api.models.user.UserMakeTranM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MakeTransactionRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("user")
    private UserMakeTranM user;

    @SerializedName("evse")
    private EvseTranM evse;

    @SerializedName("transaction")
    private TranMakeM transaction;

}
