/*
 * Gson model for a card linked to a loyalty card, holding its pan, bin, state, description, image,
 * zcodez and an active flag. Only zcodez and the id are exposed, through getters.
 */
package com.welnevo.xmartplace.api.models.loyalty;

import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class LoyaltyRelatedCardM implements ILoyaltyCard, Serializable {

    public static final int $stable = 8;

    @NotNull
    private ArrayList<LoyaltyRelatedCardM> cards;

    @NotNull
    private SavingCategoryType type;

    @SerializedName("pan")
    @NotNull
    private String pan;

    @SerializedName("bin")
    private int bin;

    @SerializedName("state")
    @NotNull
    private String state;

    @SerializedName("description")
    @NotNull
    private String description;

    @SerializedName("url_img")
    private String urlImg;

    /**
     * The field id reads from the id_card key, and getId returns it.
     */
    @SerializedName("id_card")
    @NotNull
    private String id;

    @SerializedName("zcodez")
    private String zcodez;

    /**
     * Uses the camelCase key activeRelated, while LoyaltyCardM reads the same idea from
     * active_related.
     */
    @SerializedName("activeRelated")
    private boolean activeRelated;

    public final String getZcodez() {
        return this.zcodez;
    }

    public final String getId() {
        return this.id;
    }

}
