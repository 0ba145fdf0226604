/*
 * Request body for cancelling a subscription; Gson writes each property under its annotated
 * snake_case key, and Serializable lets the whole object be passed as one value.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.cancel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionCancelRequest(
    @SerializedName("name") val name: String,
    @SerializedName("plan_id") val planId: Int,
    @SerializedName("typology") val typology: String,
    @SerializedName("renewal_date") val renewalDate: String?
) : Serializable {

    override fun toString(): String {
        return "SubscriptionCancelRequest(name=$name, typology=$typology, planId=$planId, renewalDate=$renewalDate)"
    }

    /**
     * Folds name, typology, planId and renewalDate with multiplier 31, and a null renewalDate adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + typology.hashCode()
        result = 31 * result + planId
        result = 31 * result + (renewalDate?.hashCode() ?: 0)
        return result
    }
}
