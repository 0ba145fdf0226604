/*
 * Gson model for the invoice PDF reply: the JSON "data" object is parsed into
 * ResponseInvoicePdfData and read through getData.
 */
package com.welnevo.xmartplace.api.responsemodels.invoice;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseInvoicePdf extends BaseResponse implements Serializable {

    @SerializedName(value = "data")
    private ResponseInvoicePdfData data;

    public final ResponseInvoicePdfData getData() {
        return this.data;
    }
}
