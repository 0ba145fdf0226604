/*
 * Wraps a list of promotions and parcels them as a count followed by each promotion in turn.
 */
package com.welnevo.xmartplace.api.responsemodels.vipdistrict

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ResponseVipDistrict(
	@SerializedName("promotions")
	var promotions: List<PromoVipDistrictData>
	) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The size prefix tells createFromParcel how many promotions to read back, since entries
		// are written with no separators.
		out.writeInt(promotions.size)
		promotions.forEach {
			it.writeToParcel(out, flags)
		}
	}

	class Creator : Parcelable.Creator<ResponseVipDistrict> {

		override fun createFromParcel(parcel: Parcel): ResponseVipDistrict {
			// An empty list is written as 0, so the loop runs zero times and an empty list comes
			// back.
			val size = parcel.readInt()
			val items = ArrayList<PromoVipDistrictData>(size)
			for (i in 0 until size)
				items.add(PromoVipDistrictData.CREATOR.createFromParcel(parcel))
			return ResponseVipDistrict(items)
		}

		override fun newArray(size: Int): Array<ResponseVipDistrict?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ResponseVipDistrict> = Creator()
	}
}
