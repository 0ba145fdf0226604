/*
 * Holds two optional loyalty settings read from JSON and makes them Parcelable by hand. Each
 * nullable field is written as a presence flag (0 or 1), followed by the value only when it is
 * present. CREATOR reads the same flags in the same order, so writeToParcel and createFromParcel
 * must be changed together.
 */
package com.welnevo.xmartplace.api.models.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QrLoyalty(
    @SerializedName("period")
    val period: Int?,
    @SerializedName("frequency")
    val frequency: Long?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Example: period=null and frequency=5 write the int 0, then the int 1, then the long 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (period == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(period)
        }
        if (frequency == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(frequency)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrLoyalty> = object : Parcelable.Creator<QrLoyalty> {
            // Arguments are evaluated left to right, so the reads follow the write order. A "== 0"
            // test and a "!= 0" test are just opposite ways of checking the same presence flag.
            override fun createFromParcel(source: Parcel): QrLoyalty = QrLoyalty(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() != 0) source.readLong() else null
            )

            override fun newArray(size: Int): Array<QrLoyalty?> = arrayOfNulls(size)
        }
    }
}
