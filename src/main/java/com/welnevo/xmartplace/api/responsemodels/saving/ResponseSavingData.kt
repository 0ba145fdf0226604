/*
 * Holds saving balances parsed from JSON: a points balance, a euro balance, a loyalty amount as a
 * Double and loyalty points as an Int, alongside the error fields inherited from ErrorResponseV2.
 */
package com.welnevo.xmartplace.api.responsemodels.saving;

import androidx.annotation.Keep;
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class ResponseSavingData(

    @SerializedName("aviosBalance")
    val aviosBalancePoints: Double,

    @SerializedName("carrefourBalance")
    val carrefourBalanceEur: Double,

    @SerializedName("loyaltyBalanceAmount")
    val loyaltyBalanceAmount: Double,

    @SerializedName("loyaltyBalance")
    val loyaltyBalancePoints: Int

) : ErrorResponseV2(), Serializable
