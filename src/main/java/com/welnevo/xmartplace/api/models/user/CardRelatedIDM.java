/*
 * Request linking a card to a related card. The two Boolean flags start null, so with Gson's
 * default settings they are left out of the JSON unless set.
 */
package com.welnevo.xmartplace.api.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class CardRelatedIDM implements Serializable {
    public static final int $stable = 8;

    @SerializedName("activate")
    private Boolean activate = null;

    @SerializedName("active_related")
    private Boolean activeRelated = null;

    @SerializedName("card_id")
    @NotNull
    private String cardID;

    @SerializedName("related_card_id")
    private String relatedCardId;
}
