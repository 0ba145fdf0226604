/*
 * Data class for alliance details: a flag from "has_alliance" and two Double figures, a price and
 * an amount, with generated equals, hashCode and copy.
 */
package com.welnevo.xmartplace.api.responsemodels.voucher;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
data class AllianceEndesaData(

    @SerializedName("has_alliance")
    val hasAlliance: Boolean,

    @SerializedName("alliance_price")
    val alliancePrice: Double,

    @SerializedName("alliance_amount")
    val allianceAmount: Double

) : Serializable
