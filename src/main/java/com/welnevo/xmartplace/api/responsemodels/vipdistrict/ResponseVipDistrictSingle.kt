/*
 * Wraps a single promotion and parcels it by delegating both directions to PromoVipDistrictData,
 * adding nothing of its own, so its Parcel layout is the same as a lone promotion's.
 */
package com.welnevo.xmartplace.api.responsemodels.vipdistrict

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ResponseVipDistrictSingle(
	@SerializedName("promotion")
	var promotion: PromoVipDistrictData
	) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		promotion.writeToParcel(out, flags)
	}

	class Creator : Parcelable.Creator<ResponseVipDistrictSingle> {

		override fun createFromParcel(parcel: Parcel): ResponseVipDistrictSingle {
			// Reads the promotion from the current position, relying on writeToParcel having
			// written nothing before it.
			return ResponseVipDistrictSingle(
				PromoVipDistrictData.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<ResponseVipDistrictSingle?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ResponseVipDistrictSingle> = Creator()
	}
}
