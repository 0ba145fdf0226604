/*
 * Holds one promotion with its partner and makes it Parcelable by writing its own fields and then
 * delegating to the partner's writeToParcel, so the partner's fields follow directly in the same
 * Parcel.
 */
package com.welnevo.xmartplace.api.responsemodels.vipdistrict

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoVipDistrictData(
	@SerializedName("id")
	val id: Int,
	@SerializedName("title")
	val title: String,
	@SerializedName("short_description")
	val shortDescription: String,
	@SerializedName("long_description")
	val longDescription: String,
	@SerializedName("image")
	val image: String,
	@SerializedName("partner")
	val partner: PartnerVipDistrictData
	) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeString(title)
		out.writeString(shortDescription)
		out.writeString(longDescription)
		out.writeString(image)
		// The partner is written last and inline, with no null marker, so reading must take it
		// after the four strings.
		partner.writeToParcel(out, flags)
	}

	class Creator : Parcelable.Creator<PromoVipDistrictData> {

		/**
		 * Arguments are evaluated left to right, matching the write order: id, four strings, then
		 * the partner through its CREATOR.
		 */
		override fun createFromParcel(parcel: Parcel): PromoVipDistrictData {
			return PromoVipDistrictData(
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				PartnerVipDistrictData.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<PromoVipDistrictData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PromoVipDistrictData> = Creator()
	}
}
