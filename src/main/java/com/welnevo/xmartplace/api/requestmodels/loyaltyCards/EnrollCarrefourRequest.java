/*
 * Sends a single card identifier as {"card_id": ...}. The field is public and is assigned
 * directly.
 */
package com.welnevo.xmartplace.api.requestmodels.loyaltyCards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EnrollCarrefourRequest implements Serializable {
    public static final int $stable = 8;

    @SerializedName("card_id")
    public String card_id;

}
