/*
 * Extends BaseResponse with the object found under the JSON key data; getData returns null when
 * that key is absent or null.
 */
package com.welnevo.xmartplace.api.responsemodels.invoice;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class ResponseInvoice extends BaseResponse {
    @SerializedName(value = "data")
    private ResponseInvoiceData data;

    public final ResponseInvoiceData getData() {
        return this.data;
    }
}
