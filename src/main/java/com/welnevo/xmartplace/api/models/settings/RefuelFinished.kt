/*
 * Optional refuel-finished rating settings, parcelled with a presence flag before each nullable
 * int. CREATOR reads the flags back in the same period-then-stars order.
 */
package com.welnevo.xmartplace.api.models.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RefuelFinished(
    @SerializedName("period")
    val period: Int?,
    @SerializedName("stars")
    val stars: Int?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Example: period=3 and stars=null write the ints 1, 3, 0. Reading that back returns period 3
     * and a null stars value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (period == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(period)
        }
        if (stars == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(stars)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefuelFinished> =
            object : Parcelable.Creator<RefuelFinished> {
                // Arguments are evaluated left to right, so the reads follow the write order. A
                // "== 0" test and a "!= 0" test are just opposite ways of checking the same
                // presence flag.
                override fun createFromParcel(source: Parcel): RefuelFinished = RefuelFinished(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() != 0) source.readInt() else null
                )

                override fun newArray(size: Int): Array<RefuelFinished?> = arrayOfNulls(size)
            }
    }
}
