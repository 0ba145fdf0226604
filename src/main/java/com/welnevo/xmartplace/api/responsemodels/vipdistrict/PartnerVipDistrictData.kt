/*
 * Carries a partner's name, id, logo and optional description from JSON, and flattens them into a
 * Parcel so the partner can travel inside the promotion objects of this package. writeToParcel and
 * Creator.createFromParcel must agree on field order: id, name, logo, then description.
 */
package com.welnevo.xmartplace.api.responsemodels.vipdistrict

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PartnerVipDistrictData(
	@SerializedName("name")
	val name: String,
	@SerializedName("id")
	val id: Int,
	@SerializedName("logo")
	val logo: String,
	@SerializedName("description")
	private val description: String?
	) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeString(name)
		out.writeString(logo)
		out.writeString(description)
	}

	class Creator : Parcelable.Creator<PartnerVipDistrictData> {

		/**
		 * Name and logo are read with !!, so a null in either slot throws, while description may
		 * come back null.
		 */
		override fun createFromParcel(parcel: Parcel): PartnerVipDistrictData {
			// The id is written first, so it has to be read before the name
			val id = parcel.readInt()
			return PartnerVipDistrictData(
				parcel.readString()!!,
				id,
				parcel.readString()!!,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PartnerVipDistrictData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PartnerVipDistrictData> = Creator()
	}
}
