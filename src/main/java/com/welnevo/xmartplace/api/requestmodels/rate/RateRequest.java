/*
 * Sends a RateM under the JSON key "rating", which differs from the field's type name. The field
 * is public.
 */
package com.welnevo.xmartplace.api.requestmodels.rate;

import com.welnevo.xmartplace.api.models.rate.RateM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RateRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("rating")
    public RateM rating;
}
