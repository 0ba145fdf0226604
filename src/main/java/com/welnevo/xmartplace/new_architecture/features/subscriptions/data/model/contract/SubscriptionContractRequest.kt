/*
 * Request body for starting a subscription contract, carrying card token, category, shop offer,
 * payment provider, basket total and typology; Gson writes each under its annotated key, and
 * Serializable lets it be passed whole.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionContractRequest(
    @SerializedName("bank_card_token") val bankCardToken: String,
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("shop_offer_id") val shopOfferId: String,
    @SerializedName("payment_provider_id") val paymentProviderId: String,
    @SerializedName("total_basket_value") val totalBasketValue: Double,
    @SerializedName("typology") val typology: String
) :Serializable
