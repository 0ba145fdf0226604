/*
 * Holds one invoice as Gson parses it from JSON, keyed by the SerializedName values. Nested models
 * cover the pay method card, evse, refuel details, user, product amount, alliance and voucher.
 * Three getters turn amounts into text through Validators, hasProductAmount reads the nested
 * product total, and the remaining getters return fields unchanged. After parsing, only the
 * recharge type, total, alliance and evse can be changed, each through its own setter.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.welnevo.xmartplace.api.models.evse.EvseInvoiceM;
import com.welnevo.xmartplace.api.models.fueling.RefuelingInvoiceM;
import com.welnevo.xmartplace.api.models.user.CardInvoiceM;
import com.welnevo.xmartplace.api.models.user.UserInvoiceM;
import com.welnevo.xmartplace.api.responsemodels.voucher.AllianceEndesaData;
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherItemDataModel;
import com.google.gson.annotations.SerializedName;

import validation.Validators;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InvoiceM implements Serializable {
    /**
     * Strings annotated NotNull start as empty text, so a missing key leaves them non-null. Gson
     * does not check the annotation, and an explicit JSON null still replaces the default.
     */
    @SerializedName(value = "invoice_number")
    @NotNull
    private String number = "";
    /**
     * Starts at 0 and is changed after parsing only by setRechargeTypeToTwo.
     */
    @SerializedName(value = "operation_type")
    private int rechargeType;
    @SerializedName(value = "pay_method")
    private CardInvoiceM bankCard;
    @SerializedName(value = "cia")
    @NotNull
    private String cia = "";
    @SerializedName(value = "cif")
    @NotNull
    private String cif = "";
    @SerializedName(value = "country_code")
    private String countryCode;
    @SerializedName(value = "discount")
    private int discount;
    @SerializedName(value = "discount_total")
    private int discount_total;
    @SerializedName(value = "evse")
    private EvseInvoiceM evse;
    @SerializedName(value = "gross_amount")
    private int grossAmount;
    @SerializedName(value = "iva_amount")
    private int ivaAmount;
    /**
     * Kept as text with a default of "0", unlike the other point counts, which are ints.
     */
    @SerializedName(value = "number_of_points_earned")
    @NotNull
    private String numberOfPointsEarned = "0";
    @SerializedName(value = "net_of_points_earned")
    private int netOfPointsEarned;
    @SerializedName(value = "net_points_used_quantity")
    private int netPointsUsedQuantity;
    @SerializedName(value = "points_used_amount")
    private int pointsUsedAmount;
    @SerializedName(value = "product_amount")
    private ProductAmountM productAmount;
    @SerializedName(value = "refuel_details")
    private RefuelingInvoiceM refuelDetails;
    @SerializedName(value = "state_bonus")
    private int state_bonus;
    @SerializedName(value = "station_id")
    @NotNull
    private String stationID = "";
    @SerializedName(value = "station_name")
    @NotNull
    private String stationName = "";
    @SerializedName(value = "station_address")
    @NotNull
    private String stationAddress = "";
    @SerializedName(value = "sub_total")
    private int subTotal;
    @SerializedName(value = "total")
    private int total;
    /**
     * Raw long from ts_insert, returned unchanged by getTsInsert; no unit conversion happens in
     * this class.
     */
    @SerializedName(value = "ts_insert")
    private long tsInsert;
    @SerializedName(value = "invoice_type")
    private int type;
    @SerializedName(value = "user")
    private UserInvoiceM user;
    /**
     * Boxed Boolean that defaults to false, but an explicit JSON null for cash_payment leaves it
     * null. Callers of getCashPayment must handle null before unboxing.
     */
    @SerializedName(value = "cash_payment")
    private Boolean cashPayment = false;
    @SerializedName(value = "alliance")
    private AllianceEndesaData alliance;
    @SerializedName(value = "total_of_pay")
    private int total_of_pay;
    @SerializedName(value = "voucher")
    private VoucherItemDataModel voucher;

    /**
     * Writes the fixed code 2 into operation_type; no setter takes any other value for this field.
     */
    public final void setRechargeTypeToTwo() {
        this.rechargeType = 2;
    }

    /**
     * Changes total in place; getFormattedTotal reads the field on every call, so its text follows
     * the new value.
     */
    public final void setTotal(int i2) {
        this.total = i2;
    }

    /**
     * Amounts are ints in cents, handed to Validators.formatCents (two decimals).
     */
    public final String getFormattedPointsUsedAmount() {
        return Validators.INSTANCE.formatCents(this.pointsUsedAmount);
    }

    public final String getFormattedSubTotal() {
        return Validators.INSTANCE.formatCents(this.subTotal);
    }

    public final String getFormattedTotal() {
        return Validators.INSTANCE.formatCents(this.total);
    }

    public final AllianceEndesaData getAlliance() {
        return this.alliance;
    }

    public final CardInvoiceM getBankCard() {
        return this.bankCard;
    }

    public final Boolean getCashPayment() {
        return this.cashPayment;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final int getDiscount() {
        return this.discount;
    }

    /**
     * Returns discount_total, a field separate from the discount value that getDiscount returns.
     */
    public final int getDiscountTotal() {
        return this.discount_total;
    }

    public final EvseInvoiceM getEvse() {
        return this.evse;
    }

    public final int getGrossAmount() {
        return this.grossAmount;
    }

    public final int getIvaAmount() {
        return this.ivaAmount;
    }

    public final int getNetOfPointsEarned() {
        return this.netOfPointsEarned;
    }

    public final int getNetPointsUsedQuantity() {
        return this.netPointsUsedQuantity;
    }

    public final int getPointsUsedAmount() {
        return this.pointsUsedAmount;
    }

    public final ProductAmountM getProductAmount() {
        return this.productAmount;
    }

    public final int getRechargeType() {
        return this.rechargeType;
    }

    public final RefuelingInvoiceM getRefuelDetails() {
        return this.refuelDetails;
    }

    public final int getStateBonus() {
        return this.state_bonus;
    }

    public final String getStationAddress() {
        return this.stationAddress;
    }

    public final String getStationID() {
        return this.stationID;
    }

    public final String getStationName() {
        return this.stationName;
    }

    /**
     * Returns total_of_pay, which is stored apart from total; setTotal leaves it unchanged.
     */
    public final int getTotalOfPay() {
        return this.total_of_pay;
    }

    public final long getTsInsert() {
        return this.tsInsert;
    }

    public final int getType() {
        return this.type;
    }

    public final VoucherItemDataModel getVoucher() {
        return this.voucher;
    }

    /**
     * A missing product amount or a null total counts as 0, and only a strictly positive total
     * returns true. For example, null gives false, 0 gives false, -5 gives false and 150 gives
     * true.
     */
    public final boolean hasProductAmount() {
        ProductAmountM productAmountM = this.productAmount;
        Integer amount = productAmountM == null ? null : productAmountM.getTotal();
        return (amount == null ? 0 : amount.intValue()) > 0;
    }

    public final void setAlliance(AllianceEndesaData allianceEndesaData) {
        this.alliance = allianceEndesaData;
    }

    public final void setEvse(EvseInvoiceM evseInvoiceM) {
        this.evse = evseInvoiceM;
    }
}
