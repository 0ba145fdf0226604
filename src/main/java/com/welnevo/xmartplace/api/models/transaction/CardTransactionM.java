/*
 * Card transaction as returned by the server: Gson fills the fields from JSON, and callers read
 * some of them through getters. Charge details and refuel details come in separate nested objects,
 * and either may be null. The getters return those nested objects as stored.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.welnevo.xmartplace.api.models.evse.RechargeDetailM;
import com.welnevo.xmartplace.api.models.fueling.RefuelingDetailM;
import com.welnevo.xmartplace.api.models.user.PayMethod;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class CardTransactionM implements Serializable {
    public static final int $stable = 8;

    /**
     * Has no initializer, so getChargeDetails returns null when the JSON has no charge_details.
     */
    @SerializedName("charge_details")
    private RechargeDetailM chargeDetails;

    @SerializedName("concept")
    @NotNull
    private String concept;

    @SerializedName("amount")
    private int amount = 0;

    /**
     * Read through getTsInsert; it stays 0 when the JSON has no ts_insert.
     */
    @SerializedName("ts_insert")
    private long ts_insert = 0;

    @SerializedName("is_transaction")
    private boolean isTransaction = false;

    /**
     * Filled from the JSON key operation_type, not recharge_type, and read through
     * getRechargeType.
     */
    @SerializedName("operation_type")
    private int rechargeType = 0;

    @SerializedName("status")
    private int status;

    @SerializedName("type")
    private int type;

    @SerializedName("pay_method")
    private PayMethod payMethod = null;

    @SerializedName("pay_method_amount")
    private int payMethodAmount = 0;

    @SerializedName("total_of_pay")
    private int totalOfPay = 0;

    @SerializedName("user_name")
    @NotNull
    private String userName;

    @SerializedName("user_first_surname")
    @NotNull
    private String userFirstSurname;

    @SerializedName("subscription_name")
    private String subscriptionName;

    @SerializedName("ip")
    @NotNull
    private String ip;

    @SerializedName("refuel_details")
    private RefuelingDetailM refuelDetails = null;

    @SerializedName("bank_card_amount")
    private int bankCardAmount = 0;

    /**
     * Public and without a getter, unlike the other fields, so callers read it directly.
     */
    @SerializedName("id")
    public String id;

    public final RechargeDetailM getChargeDetails() {
        return this.chargeDetails;
    }

    public final PayMethod getPayMethod() {
        return this.payMethod;
    }

    public final int getRechargeType() {
        return this.rechargeType;
    }

    public final RefuelingDetailM getRefuelDetails() {
        return this.refuelDetails;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getSubscriptionName() {
        return this.subscriptionName;
    }

    public final int getTotalOfPay() {
        return this.totalOfPay;
    }

    public final long getTsInsert() {
        return this.ts_insert;
    }
}
