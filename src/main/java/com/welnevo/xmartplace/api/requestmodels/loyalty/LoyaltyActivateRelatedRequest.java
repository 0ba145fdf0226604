/*
 * Request body that places a CardRelatedIDM under the JSON key "data". The public field is
 * assigned directly and may be left null.
 */
package com.welnevo.xmartplace.api.requestmodels.loyalty;

import com.welnevo.xmartplace.api.models.user.CardRelatedIDM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LoyaltyActivateRelatedRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("data")
    public CardRelatedIDM data;
}
