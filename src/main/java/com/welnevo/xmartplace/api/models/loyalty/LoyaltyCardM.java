/*
 * Gson model for a loyalty card. It holds balances, state, descriptions, masked number, QR code
 * and image URL, a related card and a list of active related cards, along with a
 * SavingCategoryType used outside the JSON keys. Of all its fields, only bin is exposed, through
 * getBin.
 */
package com.welnevo.xmartplace.api.models.loyalty;

import com.welnevo.xmartplace.ui.screen.saving.SavingCategoryType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class LoyaltyCardM implements ILoyaltyCard, Serializable {

    public static final int $stable = 8;

    /**
     * Each entry is a LoyaltyRelatedCardM. The list has no initial value, so it is null when
     * active_cards is missing.
     */
    @SerializedName("active_cards")
    @NotNull
    private ArrayList<LoyaltyRelatedCardM> activeCards;

    @NotNull
    private SavingCategoryType type;

    @SerializedName("state")
    private String state;

    @SerializedName("balance_expire")
    private double balanceExpire;

    /**
     * The JSON key is camelCase isFavorite, unlike the snake_case keys around it, and it lands in
     * the field isfav.
     */
    @SerializedName("isFavorite")
    private boolean isfav;

    @SerializedName("is_discount")
    private boolean isDiscount;

    @SerializedName("description")
    @NotNull
    private String description;

    @SerializedName("id_cif")
    private String idCif;

    @SerializedName("last_digits")
    @NotNull
    private String lastDigits;

    @SerializedName("related_card")
    private LoyaltyRelatedCardM relatedCard;

    /**
     * Read as a double although the name suggests an id. Whole-number JSON values still parse into
     * it.
     */
    @SerializedName("id_collective")
    private double idCollective;

    @SerializedName("active_related")
    private boolean activeRelated;

    @SerializedName("url_img")
    private String urlImg;

    @SerializedName("balance")
    private double balance;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("id")
    @NotNull
    private String id;

    @SerializedName("desc")
    @NotNull
    private String desc;

    @SerializedName("masked_number")
    @NotNull
    private String maskedNumber;

    /**
     * An int, so a bin JSON value with leading zeros or too many digits cannot be kept as written.
     */
    @SerializedName("bin")
    private int bin;

    @SerializedName("qr_code")
    private String qrCode;

    @SerializedName("description_all")
    @NotNull
    private String descriptionAll;

    public final int getBin() {
        return this.bin;
    }
}
