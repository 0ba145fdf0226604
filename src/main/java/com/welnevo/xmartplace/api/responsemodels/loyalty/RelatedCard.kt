/*
 * Holds a related card's id, description, state, image URL and active flag as Gson reads them, and
 * parcels them as four strings in order, then isActive as a presence flag followed by 1 or 0.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelatedCard (
	@SerializedName("idCard")
	val idCard: String?,
	@SerializedName("description")
	val description: String?,
	@SerializedName("state")
	val state: String?,
	@SerializedName("urlImage")
	val urlImage: String?,
	@SerializedName("isActive")
	val isActive: Boolean?
): Parcelable {
	// isActive is preceded by a presence flag (0 = null, 1 = value follows)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0
	) {
	}

	/**
	 * The write order must stay idCard, description, state, urlImage, isActive, matching the
	 * constructor's reads one for one.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(idCard)
		parcel.writeString(description)
		parcel.writeString(state)
		parcel.writeString(urlImage)
		if (isActive == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isActive) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android calls createFromParcel and newArray through this static CREATOR when it unparcels
	 * RelatedCard values.
	 */
	companion object CREATOR : Parcelable.Creator<RelatedCard> {
		override fun createFromParcel(parcel: Parcel): RelatedCard {
			return RelatedCard(parcel)
		}

		override fun newArray(size: Int): Array<RelatedCard?> {
			return arrayOfNulls(size)
		}
	}
}
