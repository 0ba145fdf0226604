/*
 * User payload for card requests, sent as JSON: every field is set through a setter except
 * billingInfo, which is public and assigned directly.
 */
package com.welnevo.xmartplace.api.requestmodels.cards;

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM;
import com.welnevo.xmartplace.api.models.user.VoucherStartCharge;
import com.google.gson.annotations.SerializedName;

public final class User {
    /**
     * Has no SerializedName annotation, so the JSON key is the field name "id".
     */
    private String id;

    /**
     * getPayMethod returns this same object, so changes made to it after setPayMethod show up in
     * the serialized request.
     */
    @SerializedName("pay_method")
    private PayMethod payMethod;
    @SerializedName("billing_info")
    public PerfilPagoM billingInfo;

    @SerializedName("voucher")
    private VoucherStartCharge voucher;

    @SerializedName("id_cpo")
    private String idCpo;
    @SerializedName("id_emsp")
    private String idEmsp;

    /**
     * Serialized as "crm_id" even though its setter is named setCrmId.
     */
    @SerializedName("crm_id")
    private String crm_id;


    public final void setVoucher(VoucherStartCharge voucherStartCharge) {
        this.voucher = voucherStartCharge;
    }

    public final void setPayMethod(PayMethod payMethod) {
        this.payMethod = payMethod;
    }

    public final PayMethod getPayMethod() {
        return this.payMethod;
    }

    public final void setCrmId(String str) {
        this.crm_id = str;
    }

    public final void setIdCpo(String str) {
        this.idCpo = str;
    }

    public final void setIdEmsp(String str) {
        this.idEmsp = str;
    }

    public final void setId(String id) {
        this.id = id;
    }
}
