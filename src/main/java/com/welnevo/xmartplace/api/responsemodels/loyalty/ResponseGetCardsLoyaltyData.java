/*
 * Gson model for the cards reply's "data" object: a list of loyalty cards and one related card,
 * each read through a getter.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty;

import com.welnevo.xmartplace.api.models.loyalty.LoyaltyCardM;
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyRelatedCardM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ResponseGetCardsLoyaltyData implements Serializable {

    @SerializedName(value = "cards")
    private ArrayList<LoyaltyCardM> cards;

    @SerializedName(value = "relatedCard")
    private LoyaltyRelatedCardM relatedCard;

    /**
     * Returned as a raw ArrayList, whose elements are LoyaltyCardM as declared on the field; it is
     * null when the key is absent.
     */
    public final ArrayList getCards() {
        return this.cards;
    }

    public final LoyaltyRelatedCardM getRelatedCard() {
        return this.relatedCard;
    }
}
