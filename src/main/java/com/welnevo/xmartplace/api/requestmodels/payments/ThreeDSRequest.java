/*
 * Carries a TranServiceM under the JSON key "service". The public field is assigned directly, and
 * the class holds no other state.
 */
package com.welnevo.xmartplace.api.requestmodels.payments;

import com.welnevo.xmartplace.api.models.transaction.TranServiceM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ThreeDSRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("service")
    public TranServiceM service;
}
