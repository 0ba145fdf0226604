/*
 * Payload listing payment methods, read from the pay_method key.
 */
package com.welnevo.xmartplace.api.responsemodels.cards;

import com.welnevo.xmartplace.api.models.user.PayMethod;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResponseGetPayMethodsData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("pay_method")
    private ArrayList<PayMethod> payMethod;

    /**
     * Returns the stored raw ArrayList of PayMethod entries; it is null when the field was never
     * filled.
     */
    public final ArrayList getPayMethod() {
        return this.payMethod;
    }
}
