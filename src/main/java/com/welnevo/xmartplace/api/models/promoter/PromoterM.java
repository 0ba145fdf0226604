/*
 * Carries one reference string. The constructor starts it as an empty string, so it is non-null
 * until setReference replaces it, and setReference accepts null.
 */
package com.welnevo.xmartplace.api.models.promoter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PromoterM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("reference")
    private String reference;


    public PromoterM() {
        reference = "";
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
