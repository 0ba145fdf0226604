/*
 * Inner "data" object of a PFM reply, holding the "pfm" value in a public field that callers read
 * directly.
 */
package com.welnevo.xmartplace.api.responsemodels.pfm;

import com.welnevo.xmartplace.api.models.pfm.PFMM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponsePFMData implements Serializable {
    public static final int $stable = 8;
    @SerializedName("pfm")
    public PFMM pfm;


}
