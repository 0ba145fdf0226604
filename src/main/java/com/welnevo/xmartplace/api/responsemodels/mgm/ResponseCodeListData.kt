/*
 * Parcelable holder of an expiry date and a reference code, both nullable strings, mapped from
 * JSON by Gson. The Parcel constructor reads the two strings back in the same order that
 * writeToParcel writes them.
 */
package com.welnevo.xmartplace.api.responsemodels.mgm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseCodeListData(
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("reference_code") val referenceCode: String?
) : Parcelable {
    /**
     * Reads must stay in the same order as the writes, or the expiry date would come back as the
     * reference code.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(expiryDate)
        writeString(referenceCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseCodeListData> =
            object : Parcelable.Creator<ResponseCodeListData> {
                override fun createFromParcel(source: Parcel): ResponseCodeListData =
                    ResponseCodeListData(source)

                override fun newArray(size: Int): Array<ResponseCodeListData?> = arrayOfNulls(size)
            }
    }
}
