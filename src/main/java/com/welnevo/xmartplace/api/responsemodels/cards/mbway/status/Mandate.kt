/*
 * Holds mandate state from the status response. Each @SerializedName ties a snake_case key to a
 * camelCase property, so the annotation strings, not the property names, decide what gets parsed.
 */
package com.welnevo.xmartplace.api.responsemodels.cards.mbway.status

import com.google.gson.annotations.SerializedName

data class Mandate (
    @SerializedName("amount_limit")
    val amountLimit: AmountLimit,
    @SerializedName("mandate_expiration_date")
    val mandateExpirationDate: String,
    @SerializedName("mandate_id")
    val mandateId: String,
    @SerializedName("mandate_status")
    val mandateStatus: String,
    @SerializedName("mandate_type")
    val mandateType: String,
    @SerializedName("total_remaining")
    val totalRemaining: Double
)
