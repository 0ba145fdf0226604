/*
 * Holds the card list parsed from the JSON "cards" array and carries it through an Android Parcel,
 * with writeToParcel and the Parcel constructor sharing one layout so that a null list and null
 * entries both survive the trip.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseGetCardLoyalty(

	@field:SerializedName("cards")
	val cards: List<CardLoyalty?>? = null
):Parcelable {

	companion object {
		@Suppress("unused")
		@JvmField val CREATOR = object : Parcelable.Creator<ResponseGetCardLoyalty> {
			override fun createFromParcel(parcel: Parcel) = ResponseGetCardLoyalty(parcel)
			override fun newArray(size: Int) = arrayOfNulls<ResponseGetCardLoyalty?>(size)
		}
	}

	/**
	 * Reads the layout back in write order; cards = [A, null] is stored as 1, 2, 1, A's own
	 * fields, 0.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else ArrayList<CardLoyalty?>().apply {
			repeat(parcel.readInt()) {
				add(if (parcel.readInt() == 0) null else CardLoyalty.CREATOR.createFromParcel(parcel))
			}
		}
	)

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (cards == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(cards.size)
			cards.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
	}
}
