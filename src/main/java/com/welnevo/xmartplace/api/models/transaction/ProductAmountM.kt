/*
 * Parcelable holder of two optional integer amounts, others and fuel; total counts a missing
 * amount as zero, and equality and hashing cover both fields.
 */
package com.welnevo.xmartplace.api.models.transaction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductAmountM constructor(
    @SerializedName("others")
    val others : Int?,
    @SerializedName("fuel")
    val fuel: Int?
) : Parcelable {
    /**
     * For example, others null and fuel 250 give a total of 250.
     */
    val total: Int
        get() = (others ?: 0) + (fuel ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAmountM) return false

        if (others != other.others) return false
        if (fuel != other.fuel) return false

        return true
    }

    /**
     * Null hashes like 0, so (null, 5) and (0, 5) share a hash while equals still tells them
     * apart.
     */
    override fun hashCode(): Int {
        var result = others ?: 0
        result = 31 * result + (fuel ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductAmountM(others=$others, fuel=$fuel)"
    }
}
