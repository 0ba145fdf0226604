/*
 * Wraps a SupportM under the JSON key support; the public field has no accessors and is read and
 * written directly.
 */
package com.welnevo.xmartplace.api.requestmodels.support;

import com.welnevo.xmartplace.api.models.support.SupportM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SupportRequest implements Serializable {
    @SerializedName(value = "support")
    public SupportM support;
}
