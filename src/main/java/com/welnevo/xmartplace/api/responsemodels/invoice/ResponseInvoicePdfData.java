/*
 * Holds the "data" object of the invoice PDF reply; Gson parses its "invoice" key into an
 * InvoicePDFM.
 */
package com.welnevo.xmartplace.api.responsemodels.invoice;

import com.welnevo.xmartplace.api.models.transaction.InvoicePDFM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseInvoicePdfData implements Serializable {

    @SerializedName(value = "invoice")
    public InvoicePDFM invoice;
}
