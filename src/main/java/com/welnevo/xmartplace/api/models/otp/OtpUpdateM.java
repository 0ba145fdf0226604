/*
 * Carries a code value along with phone and email references. Only the value has a setter, so the
 * two references keep whatever Gson parsed, or stay null on an object built in code.
 */
package com.welnevo.xmartplace.api.models.otp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OtpUpdateM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("value")
    private String value;

    @SerializedName("phone_reference")
    private String phone_reference;

    @SerializedName("email_reference")
    private String email_reference;


    /*
    Get and set
     */

    public void setValue(String value) {
        this.value = value;
    }
}
