/*
 * Wraps an API reply that Gson decodes. Its "data" object holds a transaction payload, which sits
 * beside the fields inherited from BaseResponse and which getData returns.
 */
package com.welnevo.xmartplace.api.responsemodels.payments;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseTransaction extends BaseResponse implements Serializable {
    public static final int $stable = 8;
    @SerializedName("data")
    private ResponseTransactionData data;


    public final ResponseTransactionData getData() {
        return this.data;
    }
}
