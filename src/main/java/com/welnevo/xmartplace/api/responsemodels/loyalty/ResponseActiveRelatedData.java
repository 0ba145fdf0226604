/*
 * Gson model for the active-related reply's "data" object: a list of active cards, a flag and one
 * related card, with getters for the list and the card.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty;

import com.welnevo.xmartplace.api.models.loyalty.LoyaltyRelatedCardM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponseActiveRelatedData implements Serializable {

    @SerializedName(value = "active_cards")
    @NotNull
    private ArrayList<LoyaltyRelatedCardM> activeCards;

    @SerializedName(value = "active_related")
    private boolean activeRelated;

    /**
     * The JSON key here is camel case "relatedCard", unlike the snake case keys above.
     */
    @SerializedName(value = "relatedCard")
    private LoyaltyRelatedCardM relatedCard;

    public final ArrayList getActiveCards() {
        return this.activeCards;
    }

    public final LoyaltyRelatedCardM getRelatedCard() {
        return this.relatedCard;
    }
}
