/*
 * Bank card entry with a public id, a payment method read through getPayMethod and a pincode that
 * has no getter.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserCardBankM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("id")
    public String id;

    @SerializedName("pay_method")
    private PayMethod payMethod;

    @SerializedName("pincode")
    private String pincode;

    public final PayMethod getPayMethod() {
        return this.payMethod;
    }
}
