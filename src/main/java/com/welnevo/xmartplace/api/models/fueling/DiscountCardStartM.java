/*
 * Gson model for a discount card attached to a fueling start, carrying the card id and its
 * expiration date as a string.
 */
package com.welnevo.xmartplace.api.models.fueling;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DiscountCardStartM implements Serializable {

    public static final int $stable = 8;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("id")
    private String id;

}
