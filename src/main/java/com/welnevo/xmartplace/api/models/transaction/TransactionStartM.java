/*
 * Response to a transaction start, with status, redirect URL and payment method read through
 * getters and id and order as public fields. Its PayMethod is the requestmodels.cards type, not
 * the user-model PayMethod used by the other classes.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.welnevo.xmartplace.api.requestmodels.cards.PayMethod;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TransactionStartM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("amount")
    private int amount;

    @SerializedName("id")
    public String id;

    @SerializedName("order")
    public String order;

    @SerializedName("pay_method")
    private PayMethod payMethod;

    @SerializedName("redirect_url")
    private String redirect_url;

    @SerializedName("status")
    private int status;

    /**
     * There are two URL keys here, and only redirect_url has a getter.
     */
    @SerializedName("url")
    private String url;

    public final PayMethod getPayMethod() {
        return this.payMethod;
    }

    public final String getRedirectUrl() {
        return this.redirect_url;
    }

    public final int getStatus() {
        return this.status;
    }
}
