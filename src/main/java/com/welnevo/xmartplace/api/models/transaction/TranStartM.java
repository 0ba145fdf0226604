/*
 * Request to start a transaction or charge, built on the client and sent by Gson under the
 * annotated keys. The constructor copies ip from the SessionManager2 singleton, so it holds
 * whatever address that object had when the instance was made; a later change there does not reach
 * this object. The other values are set afterwards, through setters or, for the public charge
 * fields, by direct assignment. All values are boxed types, so any value never set stays null.
 */
package com.welnevo.xmartplace.api.models.transaction;

import android.content.Context;

import com.welnevo.xmartplace.XmartApp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.ui2.SessionManager2;

public final class TranStartM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("country")
    private String country;

    @SerializedName("currency")
    private String currency;

    @SerializedName("id")
    private String id;

    @SerializedName("is_charge")
    private Boolean isCharge;

    @SerializedName("payment_type")
    private Integer paymentType;

    @SerializedName("recharge_type")
    private Integer rechargeType;

    @SerializedName("reference")
    private String reference;

    @SerializedName("return_mac")
    private String return_mac;

    @SerializedName("status")
    private Integer status;

    @SerializedName("use_subscription")
    private Boolean useSubscription;

    @SerializedName("ip")
    private String ip;
    /** The remote charge start's own values, set by the charge point screen. */
    @SerializedName("session_token")
    public String sessionToken;
    @SerializedName("location_id")
    public String locationId;
    @SerializedName("plug")
    public String plug;
    @SerializedName("confirmed")
    public Boolean confirmed;
    @SerializedName("product_id")
    public Integer productId;
    @SerializedName("index")
    public Integer index;
    @SerializedName("use_points")
    public Boolean usePoints;

    /**
     * Reads ipAddress only here; ip has no setter, so this is its only source.
     */
    public TranStartM() {
        Context context = XmartApp.appContext;
        ip = SessionManager2.getInstance().ipAddress;
    }

    /**
     * Amount is an Integer, so passing null leaves it out of the JSON under Gson's default null
     * skipping.
     */
    public final void setAmount(Integer num) {
        this.amount = num;
    }

    public final void setIsCharge(Boolean bool) {
        this.isCharge = bool;
    }

    public final void setCountry(String str) {
        this.country = str;
    }

    /**
     * Sets the currency to the literal "EUR"; this class has no other way to set a currency.
     */
    public final void setCurrencyEur() {
        this.currency = "EUR";
    }

    /** A charge in euros: the values every remote charge start carries. */
    public final void setDefaults() {
        setCurrencyEur();
        // Only currency and isCharge change here; amount, id and the other fields keep their
        // values, so callers must still set them.
        this.isCharge = true;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setRechargeType(Integer num) {
        this.rechargeType = num;
    }

    public final void setReference(String str) {
        this.reference = str;
    }

    public final void setReturnMac(String str) {
        this.return_mac = str;
    }

    public final void setStatus(Integer num) {
        this.status = num;
    }

    public final void setUseSubscription(Boolean bool) {
        this.useSubscription = bool;
    }
}
