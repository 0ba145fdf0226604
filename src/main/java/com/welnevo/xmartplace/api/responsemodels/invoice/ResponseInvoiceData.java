/*
 * Holds the InvoiceM found under the invoice key of the data object that ResponseInvoice exposes.
 */
package com.welnevo.xmartplace.api.responsemodels.invoice;

import com.welnevo.xmartplace.api.models.transaction.InvoiceM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseInvoiceData implements Serializable {
    @SerializedName(value = "invoice")
    public InvoiceM invoice;
}
