/*
 * Transaction record received from the server, with a nested card token, sender data and user
 * reference. Most identifiers and the payment link are public fields read directly, and status is
 * the only value with a getter.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.welnevo.xmartplace.api.models.user.CardTokenM;
import com.welnevo.xmartplace.api.models.user.UserIdM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TransactionM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("amount")
    private int amount;

    @SerializedName("bank_card")
    private CardTokenM bank_card;

    /**
     * The key commission fills comission; commission_amount goes to a separate field.
     */
    @SerializedName("commission")
    private int comission;

    @SerializedName("commission_amount")
    private int commissionAmount;

    @SerializedName("concept")
    public String concept;

    @SerializedName("id")
    public String id;

    @SerializedName("merchant_code")
    public String merchant_code;

    /**
     * The JSON key url is stored in payLink.
     */
    @SerializedName("url")
    public String payLink;

    @SerializedName("product_code")
    public String product_code;

    @SerializedName("reference")
    public String reference;

    @SerializedName("send")
    private SendM send;

    @SerializedName("status")
    private int status;

    @SerializedName("user")
    public UserIdM user;

    public final int getStatus() {
        return this.status;
    }
}
