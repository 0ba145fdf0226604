/*
 * Sends a PFMFilterM under the JSON key "pfm". The Java field name pfmFilter never appears in the
 * JSON.
 */
package com.welnevo.xmartplace.api.requestmodels.pfm;

import com.welnevo.xmartplace.api.models.pfm.PFMFilterM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GetPFMRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("pfm")
    public PFMFilterM pfmFilter;
}
