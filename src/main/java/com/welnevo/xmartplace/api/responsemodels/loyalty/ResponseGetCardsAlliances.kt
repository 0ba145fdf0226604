/*
 * Holds the alliance card list and one related card parsed from JSON, and carries both through an
 * Android Parcel. The layout is the list first (presence flag, size, then a flag plus card for
 * each entry) and then a flag plus the related card; the Parcel constructor must read these in the
 * same order or every later value shifts.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseGetCardsAlliances(

		@field:SerializedName("cards")
		var cards: List<CardsItem?>?,

		@field:SerializedName("relatedCard")
		var relatedCard: RelatedCard?
) :Parcelable {

	companion object {
		@Suppress("unused")
		@JvmField val CREATOR = object : Parcelable.Creator<ResponseGetCardsAlliances> {
			override fun createFromParcel(parcel: Parcel) = ResponseGetCardsAlliances(parcel)
			override fun newArray(size: Int) = arrayOfNulls<ResponseGetCardsAlliances?>(size)
		}
	}

	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else ArrayList<CardsItem?>().apply {
				repeat(parcel.readInt()) {
					add(if (parcel.readInt() == 0) null else CardsItem.CREATOR.createFromParcel(parcel))
				}
			},
			if (parcel.readInt() == 0) null else RelatedCard.CREATOR.createFromParcel(parcel)
	)

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		if (cards == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// The !! is needed because cards is a var and cannot be smart-cast after the null
			// check above.
			out.writeInt(cards!!.size)
			cards!!.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		if (relatedCard == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			relatedCard!!.writeToParcel(out, flags)
		}
	}
}
