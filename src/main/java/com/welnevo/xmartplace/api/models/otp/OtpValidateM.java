/*
 * Parsed validation result whose flag is a primitive, so a response that omits is_validated reads
 * as false, the same as a failed validation.
 */
package com.welnevo.xmartplace.api.models.otp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OtpValidateM implements Serializable {

    /*
    Serialization fields
     */

    @SerializedName("is_validated")
    private boolean isValidated;


    /*
    Get and set
     */

    public boolean isValidated() {
        return isValidated;
    }
}
