/*
 * Serializable model that Gson maps to JSON for a request to start fueling: id, card token,
 * billing info and alias_mbway, without the id_cpo, voucher and id_emsp of the charge request.
 */
package com.welnevo.xmartplace.api.models.user;

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * an UserStartFueling's properties.
 */
final public class UserStartFueling  implements Serializable {
    //region PRIVATE FIELDS
    @SerializedName("id")
    private String id;

    @SerializedName("bank_card")
    private CardTokenM bankCard;

    @SerializedName("billing_info")
    public PerfilPagoM billingInfo;

    /**
     * Under Gson's default null handling, an unset alias is left out of the JSON.
     */
    @SerializedName("alias_mbway")
    private String aliasMbway;

    //endregion
}
