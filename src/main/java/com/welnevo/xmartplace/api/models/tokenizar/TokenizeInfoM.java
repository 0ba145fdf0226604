/*
 * Mutable request body for card tokenization: callers fill it through setters, and Gson writes
 * each field under its annotated JSON key. There are no getters, so the object is only sent out as
 * serialized data, and no setter checks its input beyond the number parsing in
 * setPaymentProductId.
 */
package com.welnevo.xmartplace.api.models.tokenizar;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TokenizeInfoM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("alias")
    private String alias;

    @SerializedName("amount")
    private int amount;

    @SerializedName("encoded_fields")
    private String encodedFields;

    @SerializedName("encoded_meta_info")
    private String encodedMetaInfo;

    /**
     * The payment product id of the Online Payments SDK, set by setPaymentProductId.
     */
    @SerializedName("psp_id")
    private Integer psp_id = null;

    /**
     * Serialized as is_tokenize and true by default; setMostTokenizar is the only way to switch it
     * off.
     */
    @SerializedName("is_tokenize")
    private boolean mostTokenizar = true;

    @SerializedName("user_id")
    private String userId;

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Resets only amount to zero; every other field keeps its value.
     */
    public final void applyDefaults() {
        this.amount = 0;
    }

    public final void setEncryptedFields(String encodedFields) {
        this.encodedFields = encodedFields;
    }

    public final void setEncodedClientMetaInfo(String encodedMetaInfo) {
        this.encodedMetaInfo = encodedMetaInfo;
    }

    public final void setMostTokenizar(boolean mostTokenizar) {
        this.mostTokenizar = mostTokenizar;
    }

    /**
     * Parses the text as a decimal Integer, so "12" stores 12 and null stores null. Non-numeric
     * text such as "abc" throws NumberFormatException, and psp_id keeps its old value.
     */
    public final void setPaymentProductId(String paymentProductId) {
        this.psp_id = paymentProductId == null ? null : Integer.valueOf(paymentProductId);
    }

    public final void setFormValue(String userId) {
        this.userId = userId;
    }
}
