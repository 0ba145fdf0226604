/*
 * Holds app-wide settings read from JSON through Gson, with each field's JSON key given by its
 * SerializedName. Numeric fields carry initial values that stay in place when the JSON omits their
 * key, because Gson builds the object through its no-argument constructor. Getters expose a few of
 * these values, and the two InCents getters scale whole amounts to cents.
 */
package com.welnevo.xmartplace.api.models.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class SettingsM implements Serializable {

    /**
     * Defaults here and below apply only when the key is absent; an explicit JSON value, even 0,
     * replaces them.
     */
    @SerializedName("login_seconds_blacklist")
    private int loginSecondsBlacklist = 300;

    @SerializedName("login_shots_left")
    private int loginShotsLeft = 3;

    @SerializedName("otp_shots_left")
    private int otpShotsLeft = 3;

    @SerializedName("max_bank_cards_per_user")
    private int maxBankCardsPerUser = 3;

    @SerializedName("max_invitations_per_user")
    private int maxInvitationsPerUser = 5;

    @SerializedName("blocked_app")
    private boolean blockedApp;

    /**
     * The JSON key is points_by_money while the field reads pointsXMoney, so renaming the field
     * alone keeps the mapping, but changing the key string leaves the value at 1000.
     */
    @SerializedName("points_by_money")
    private int pointsXMoney = 1000;

    @SerializedName("codigo_shots_left")
    private int codigoShotsLeft = 3;

    @SerializedName("max_charge_amount")
    private int maxChargeAmount = 100;
    @SerializedName("max_refuel_amount")
    private int maxRefuelAmount = 125;

    @SerializedName("password_pattern_android")
    @NotNull
    private String passwordPattern = "";

    @SerializedName("invitation_code_available")
    private boolean invitationCodeAvailable;

    @SerializedName("invitation_required")
    private boolean invitationRequired;

    @SerializedName("rating")
    private Rating rating;

    @SerializedName("mgm_end_date")
    private String mgmEndDate;

    public final String getMgmEndDate()
    {
        return mgmEndDate;
    }

    public final String getPasswordPattern()
    {
        return passwordPattern;
    }

    public final Rating getRating()
    {
        return rating;
    }

    public final int getMaxRefuelAmount() {
        return maxRefuelAmount;
    }

    /**
     * Scales whole units by 100, so the default 125 gives 12500; values above 21474836 overflow
     * int.
     */
    public final int getMaxRefuelAmountInCents() {
        return maxRefuelAmount * 100;
    }

    /** The product and service the charge start sends by default. */
    @SerializedName("product_id")
    private int productId;
    @SerializedName("service_id")
    private int serviceId;

    public final int getProductId() {
        return productId;
    }

    public final int getServiceId() {
        return serviceId;
    }

    public final int getMaxChargeAmount() {
        return maxChargeAmount;
    }

    /**
     * Same scaling as the refuel amount, so the default 100 becomes 10000.
     */
    public final int getMaxChargeAmountInCents() {
        return maxChargeAmount * 100;
    }

    public final boolean getBlockedApp()
    {
        return blockedApp;
    }
}
