/*
 * Passes a partner's id, name and logo URL between screens as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: int, then name, then logo.
 */
package com.welnevo.xmartplace.domain_data

import android.os.Parcel
import android.os.Parcelable

/** The partner (commerce) of a collaborator item: its id, name and logo. */
class PartnerData(val id: Int, val name: String, val logoUrl: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(logoUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartnerData> {
        override fun createFromParcel(parcel: Parcel): PartnerData =
            PartnerData(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<PartnerData?> = arrayOfNulls(size)
    }
}
