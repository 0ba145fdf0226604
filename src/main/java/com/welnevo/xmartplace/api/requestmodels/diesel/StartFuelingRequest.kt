/*
 * Gathers pump, transaction, card, loyalty, user and customer data into one serializable object,
 * each field bound to an explicit key. Optional parts start null, while transaction, user and
 * customer start as fresh instances.
 */
package com.welnevo.xmartplace.api.requestmodels.diesel

import com.welnevo.xmartplace.api.models.fueling.AdditionalCardStartM
import com.welnevo.xmartplace.api.models.fueling.DiscountCardStartM
import com.welnevo.xmartplace.api.models.fueling.LoyaltyStartM
import com.welnevo.xmartplace.api.models.fueling.PumpStartM
import com.welnevo.xmartplace.api.models.transaction.TranStartM
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.requestmodels.ingenico.IngenicoCustomer
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StartFuelingRequest : Serializable
{

    @SerializedName("pump")
    var pump: PumpStartM? = null

    @SerializedName("transaction")
    var transaction: TranStartM = TranStartM()

    // Private and never reassigned in this class, so every instance serializes command as
    // "serviceRq".
    @SerializedName("command")
    private var command = "serviceRq"

    // Nullable, but defaults to an empty string rather than null.
    @SerializedName("es")
    var es: String? = ""

    @SerializedName("discount_card")
    var discountCard: DiscountCardStartM? = null

    @SerializedName("loyalty_points")
    var loyalty: LoyaltyStartM? = null

    @SerializedName("user")
    var user = User()

    // Stays null until a caller supplies a list.
    @SerializedName("additional_cards")
    var additionalCards: ArrayList<AdditionalCardStartM>? = null

    @SerializedName("ingenico_customer")
    var ingenicoCustomer = IngenicoCustomer()
}
