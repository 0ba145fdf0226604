/*
 * Response holding an invoice document as a string and its file name, both read through getters;
 * the field pdf_name is exposed as getPdfName.
 */
package com.welnevo.xmartplace.api.models.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InvoicePDFM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("pdf")
    @NotNull
    private String pdf;

    @SerializedName("pdf_name")
    @NotNull
    private String pdf_name;

    public final String getPdf() {
        return this.pdf;
    }

    public final String getPdfName() {
        return this.pdf_name;
    }
}
