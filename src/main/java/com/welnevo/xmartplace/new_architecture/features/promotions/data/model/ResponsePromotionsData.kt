/*
 * Wraps the promotions array of a JSON response. Equality, hashing and text form all delegate to
 * the list, so two responses match when their promotions match element by element in the same
 * order.
 */
package com.welnevo.xmartplace.new_architecture.features.promotions.data.model

import com.google.gson.annotations.SerializedName

class ResponsePromotionsData {
    @SerializedName("promotions")
    var promotions: List<PromotionDataModel> = listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponsePromotionsData) return false

        if (promotions != other.promotions) return false

        return true
    }

    override fun hashCode(): Int {
        return promotions.hashCode()
    }

    override fun toString(): String {
        return "ResponsePromotionsData(promotions=$promotions)"
    }


}
