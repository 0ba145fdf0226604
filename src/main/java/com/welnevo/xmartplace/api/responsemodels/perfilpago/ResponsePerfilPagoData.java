/*
 * Carries the payment-profile id that the server sends under the "billing_info_id" key.
 */
package com.welnevo.xmartplace.api.responsemodels.perfilpago;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponsePerfilPagoData implements Serializable {
    public static final int $stable = 8;
    /**
     * The JSON key differs from the field name. If the key is absent, the int stays at its default
     * of 0.
     */
    @SerializedName("billing_info_id")
    private int paymentMethodID;

    public final int getPaymentMethodID() {
        return this.paymentMethodID;
    }
}
