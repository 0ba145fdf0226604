package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CardInvoiceM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("bin")
    private String bin;

    @SerializedName("brand")
    private String brand;

    @SerializedName("expiration_date")
    private String expirationDate;

    /**
     * Boxed, so getIsCobrand can return null; callers that unbox it must check for null first.
     */
    @SerializedName("is_cobrand")
    private Boolean isCobrand;

    @SerializedName("is_tokenize")
    private String isTokenize;

    @SerializedName("obfuscated_pan")
    private String pan;

    @SerializedName("type")
    private Integer type;

    public final String getBrand() {
        return this.brand;
    }

    public final String getPan() {
        return this.pan;
    }

    public final Boolean getIsCobrand() {
        return this.isCobrand;
    }
}
