/*
 * Payload wrapping a UserCardBankM under the "user" key; callers assign the public field directly.
 */
package com.welnevo.xmartplace.api.requestmodels.cards;

import com.welnevo.xmartplace.api.models.user.UserCardBankM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UpdateCardTransactionsRequest implements Serializable {

    @SerializedName("user")
    public UserCardBankM user;


}
