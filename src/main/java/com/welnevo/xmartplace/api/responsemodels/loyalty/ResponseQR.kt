/*
 * Holds a string and an optional boolean parsed from JSON and carries them through an Android
 * Parcel, writing the string directly and the boolean as a presence flag followed by 1 or 0.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseQR(

	@field:SerializedName("zcode")
	val zcode: String? = null,

	@field:SerializedName("is_deco")
	val isDeco: Boolean? = null
):Parcelable {


	companion object {
		@Suppress("unused")
		@JvmField val CREATOR = object : Parcelable.Creator<ResponseQR> {
			override fun createFromParcel(parcel: Parcel) = ResponseQR(parcel)
			override fun newArray(size: Int) = arrayOfNulls<ResponseQR?>(size)
		}
	}

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0
	)

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(zcode)
		out.writeInt(
			if (isDeco == null) {
				0
			} else {
				// Runs while the outer writeInt's argument is being evaluated, so the flag 1 lands
				// before the value, as the constructor expects.
				out.writeInt(1)
				if (isDeco == true) 1 else 0
			}
		)
	}
}
