/*
 * Loyalty card entry whose id arrives under card_id. Only the card type, id and zcodez have
 * getters; the flags and the expiration date are stored but not exposed.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CardFavLoyaltyM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("active_related")
    private boolean activeRelated;

    /**
     * Boxed, so getCardType returns null when the key is missing.
     */
    @SerializedName("card_type")
    private Integer cardType;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("card_id")
    private String id;

    @SerializedName("is_discount")
    private boolean isDiscount;

    @SerializedName("zcodez")
    private String zcodez;

    public final Integer getCardType() {
        return this.cardType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getZcodez() {
        return this.zcodez;
    }
}
