/*
 * Gson model telling the fueling start whether to spend loyalty points. The only field is written
 * through setUsePoints.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LoyaltyStartM implements Serializable {

    public static final int $stable = 8;

    /**
     * Defaults to false, so points are not requested unless setUsePoints(true) is called.
     */
    @SerializedName("use_points")
    private boolean usePoints;

    public final void setUsePoints(boolean usePoints) {
        this.usePoints = usePoints;
    }
}
