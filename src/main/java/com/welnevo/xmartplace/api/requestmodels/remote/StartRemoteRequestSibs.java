/*
 * Request body for starting a remote session. It groups the transaction, user, EVSE,
 * loyalty-points and additional-card parts, and each field is written under the JSON key named in
 * its SerializedName.
 */
package com.welnevo.xmartplace.api.requestmodels.remote;

import com.welnevo.xmartplace.api.models.evse.EvseStartTranM;
import com.welnevo.xmartplace.api.models.fueling.AdditionalCardStartM;
import com.welnevo.xmartplace.api.models.fueling.LoyaltyStartM;
import com.welnevo.xmartplace.api.models.transaction.TranStartM;
import com.welnevo.xmartplace.api.models.user.UserStartCharge;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class StartRemoteRequestSibs implements Serializable {
    public static final int $stable = 8;
    /**
     * Only additionalCards and loyalty are public, so callers assign these two parts directly; the
     * other parts are private.
     */
    @SerializedName("additional_cards")
    public AdditionalCardStartM additionalCards;
    @SerializedName("evse")
    private EvseStartTranM evseID;
    @SerializedName("loyalty_points")
    public LoyaltyStartM loyalty;
    /**
     * The NotNull annotation marks the transaction part as required, but the class itself does not
     * enforce it.
     */
    @SerializedName("transaction")
    @NotNull
    private TranStartM transaction;
    @SerializedName("user")
    private UserStartCharge user;
}
