/*
 * Holds the result of a subscription contract call as Gson fills it: a payment id and a status
 * string, with three status names kept as constants. Both fields are lateinit, so deserialization
 * must set them before toString, equals or hashCode runs, or each of those throws.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.contract

import com.google.gson.annotations.SerializedName

class SubscriptionContractResponse {
    /**
     * Status strings a caller can compare paymentStatus against; nothing in this class checks the
     * field against them.
     */
    companion object {
        const val COMPLETED = "COMPLETED"
        const val PENDING = "PENDING"
        const val DENIED = "DENIED"
    }

    @SerializedName("payment_id")
    lateinit var paymentId: String

    @SerializedName("payment_status")
    lateinit var paymentStatus: String

    override fun toString(): String {
        return "SubscriptionContractResponse(paymentId=$paymentId, paymentStatus=$paymentStatus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionContractResponse) return false

        if (paymentId != other.paymentId) return false
        if (paymentStatus != other.paymentStatus) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so responses that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        return result
    }
}
