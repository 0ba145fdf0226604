/*
 * Top-level tokenization request that nests a SibsCustomer and a Tokenize part, and the Tokenize
 * part in turn wraps an Info. Callers build it through the setters.
 */
package com.welnevo.xmartplace.api.requestmodels.tokenizar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Request implements Serializable {
    public static final int $stable = 8;
    @SerializedName("sibs_customer")
    private SibsCustomer sibsCustomer;
    /**
     * Has no SerializedName, so Gson's default naming writes it under its field name, tokenize.
     */
    private Tokenize tokenize;

    public final SibsCustomer getSibsCustomer() {
        return this.sibsCustomer;
    }

    public final Tokenize getTokenize() {
        return this.tokenize;
    }

    public final void setSibsCustomer(SibsCustomer sibsCustomer) {
        this.sibsCustomer = sibsCustomer;
    }

    public final void setTokenize(Tokenize tokenize) {
        this.tokenize = tokenize;
    }
}
