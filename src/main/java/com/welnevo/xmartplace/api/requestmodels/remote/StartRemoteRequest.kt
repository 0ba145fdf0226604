/*
 * Assembles the start request from loyalty, additional card, charger, transaction, user and
 * customer parts, each under its own JSON key.
 */
package com.welnevo.xmartplace.api.requestmodels.remote

import com.welnevo.xmartplace.api.models.evse.EvseStartTranM
import com.welnevo.xmartplace.api.models.fueling.AdditionalCardStartM
import com.welnevo.xmartplace.api.models.fueling.LoyaltyStartM
import com.welnevo.xmartplace.api.models.transaction.TranStartM
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.requestmodels.ingenico.IngenicoCustomer
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Start remote fueling request payload
 */
class StartRemoteRequest : Serializable {
    @SerializedName("loyalty_points") @JvmField var loyalty : LoyaltyStartM? = null

    @SerializedName("additional_cards") @JvmField var additionalCards : AdditionalCardStartM? = null

        /**
         * evse starts null, while transaction, user and customer_info start as fresh empty
         * objects.
         */
        @SerializedName("evse") var evseID : EvseStartTranM? = null

        @SerializedName("transaction") var transaction: TranStartM = TranStartM()

        @SerializedName("user") var user: User = User()

        @SerializedName("customer_info") var ingenicoCustomer : IngenicoCustomer = IngenicoCustomer()
}
