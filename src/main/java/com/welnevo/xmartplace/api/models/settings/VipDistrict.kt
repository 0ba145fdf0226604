/*
 * Optional VIP district bounds and cash-back settings, parcelled by hand. A presence flag precedes
 * each nullable field, and max is stored as a float while the other two fields are ints. Reads in
 * CREATOR must match both the order and the value type of each write.
 */
package com.welnevo.xmartplace.api.models.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipDistrict(
    @SerializedName("min")
    val min: Int?,
    @SerializedName("max")
    val max: Float?,
    @SerializedName("cashBack")
    val cashBack: Int?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Example: min=1, max=null and cashBack=5 write the ints 1, 1, 0, 1, 5, and no float is
     * written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (min == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(min)
        }
        if (max == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(max)
        }
        if (cashBack == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cashBack)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipDistrict> = object : Parcelable.Creator<VipDistrict> {
            // The float read for max must stay in second place. Reading it as an int, or in a
            // different position, would shift every later value.
            override fun createFromParcel(source: Parcel): VipDistrict = VipDistrict(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() != 0) source.readInt() else null
            )

            override fun newArray(size: Int): Array<VipDistrict?> = arrayOfNulls(size)
        }
    }
}
