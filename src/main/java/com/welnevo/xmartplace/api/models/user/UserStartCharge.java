/*
 * Serializable model that Gson maps to JSON for a request to start a charge: user id, id_cpo, an
 * optional voucher, card token, billing info, id_emsp and alias_mbway.
 */
package com.welnevo.xmartplace.api.models.user;

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserStartCharge's properties.
 */
final public class UserStartCharge  implements Serializable {
    //region PRIVATE FIELDS
    @SerializedName("id")
    private String id;

    @SerializedName("id_cpo")
    private String idCpo;

    /**
     * The voucher is written as a nested object that holds only its id. Gson leaves null fields
     * out by default, so an unset voucher drops the key.
     */
    @SerializedName("voucher")
    private VoucherStartCharge voucher;

    @SerializedName("bank_card")
    private CardTokenM bankCard;

    /**
     * This is the only public field here, so callers can assign the billing info directly.
     */
    @SerializedName("billing_info")
    public PerfilPagoM billingInfo;

    @SerializedName("id_emsp")
    private String idEmsp;

    @SerializedName("alias_mbway")
    private String aliasMbway;

    //endregion
}
