/*
 * Status payload that groups several optional sections, each decoded by Gson from its own JSON
 * key. Any section can be null, because a message that carries only some keys leaves the other
 * fields unset, so callers should check each getter's result before using it. The class has no
 * setters or constructor arguments, so its values are filled in by the decoder.
 */
package com.welnevo.xmartplace.api.responsemodels.remote;

import com.welnevo.xmartplace.api.models.evse.EvseSocketM;
import com.welnevo.xmartplace.api.models.fueling.RefuelingSocketM;
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM;
import com.welnevo.xmartplace.api.models.qr.QrIDM;
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM;
import com.welnevo.xmartplace.api.responsemodels.voucher.AllianceEndesaData;
import com.welnevo.xmartplace.api.responsemodels.voucher.VoucherItemDataModel;
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.SubscriptionSocketResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseRemoteStatusData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("evse")
    private EvseSocketM evse;
    @SerializedName("transaction")
    private TransactionSocketM transaction;
    @SerializedName("pricing_info")
    private PricingInfoM pricingInfo;
    /**
     * Has no SerializedName, so its JSON key comes from the Gson naming policy rather than from a
     * fixed name like the fields around it.
     */
    private String subscriptionStatus;

    @SerializedName("reference_id")
    private String referenceID;

    @SerializedName("voucher")
    private VoucherItemDataModel voucher;


    @SerializedName("refueling")
    private RefuelingSocketM refueling;


    @SerializedName("qr")
    private QrIDM qr;

    @SerializedName("alliance")
    private AllianceEndesaData allianceEndesa;

    /**
     * Kept apart from subscriptionStatus: this field holds the whole "subscription" object, while
     * the plain status string has its own field and getter.
     */
    @SerializedName("subscription")
    private SubscriptionSocketResponse subscription;

    public final AllianceEndesaData getAllianceEndesa() {
        return this.allianceEndesa;
    }

    public final EvseSocketM getEvse() {
        return this.evse;
    }

    public final PricingInfoM getPricingInfo() {
        return this.pricingInfo;
    }

    public final QrIDM getQr() {
        return this.qr;
    }

    public final RefuelingSocketM getRefueling() {
        return this.refueling;
    }

    public final SubscriptionSocketResponse getSubscription() {
        return this.subscription;
    }

    public final String getSubscriptionStatus() {
        return this.subscriptionStatus;
    }

    public final TransactionSocketM getTransaction() {
        return this.transaction;
    }

    public final VoucherItemDataModel getVoucher() {
        return this.voucher;
    }

}
