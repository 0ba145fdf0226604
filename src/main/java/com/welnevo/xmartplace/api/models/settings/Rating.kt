/*
 * Groups three nested settings objects and a global frequency into one Parcelable. Every field is
 * preceded by a presence int. A non-null nested object writes itself into this same parcel through
 * its own writeToParcel, and on reading it is rebuilt through that type's CREATOR. As a result,
 * the nested layouts sit inline in this parcel.
 */
package com.welnevo.xmartplace.api.models.settings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Rating(
    @SerializedName("qrLoyalty")
    val qrLoyalty: QrLoyalty?,
    @SerializedName("refuelFinished")
    val refuelFinished: RefuelFinished?,
    @SerializedName("vipDistrict")
    val vipDistrict: VipDistrict?,
    @SerializedName("globalFrequency")
    val globalFrequency: Long?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Write order is qrLoyalty, refuelFinished, vipDistrict, globalFrequency, and it must match
     * the read order. If every field is null, four zero ints are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (qrLoyalty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // No length prefix is written for the child. Reading depends on the child's CREATOR
            // consuming exactly the values its writeToParcel produced.
            qrLoyalty.writeToParcel(this, flags)
        }
        if (refuelFinished == null) {
            writeInt(0)
        } else {
            writeInt(1)
            refuelFinished.writeToParcel(this, flags)
        }
        if (vipDistrict == null) {
            writeInt(0)
        } else {
            writeInt(1)
            vipDistrict.writeToParcel(this, flags)
        }
        if (globalFrequency == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(globalFrequency)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            // Each presence flag is read before the nested CREATOR starts, which mirrors how the
            // flag was written before the child's data.
            override fun createFromParcel(source: Parcel): Rating = Rating(
                if (source.readInt() == 0) null else QrLoyalty.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else RefuelFinished.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else VipDistrict.CREATOR.createFromParcel(source),
                if (source.readInt() != 0) source.readLong() else null
            )

            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }
    }
}
