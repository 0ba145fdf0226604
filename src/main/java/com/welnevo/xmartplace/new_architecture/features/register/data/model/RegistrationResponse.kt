/*
 * Holds a registration reply, with an optional user and an optional country, and parcels it by
 * hand. writeToParcel writes a presence flag, then the user's own fields if there is a user, then
 * the country. CREATOR reads them back in that same order, so the two sides must change together.
 */
package com.welnevo.xmartplace.new_architecture.features.register.data.model

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2Parcel

data class RegistrationResponse(
    val user: RegistrationUserResponse?,
    val country: String?
) : ErrorResponseV2Parcel("", "", null), Parcelable {

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<RegistrationResponse> {

            override fun createFromParcel(parcel: Parcel) = RegistrationResponse(
                user = when (parcel.readInt()) {
                    0 -> null
                    else -> RegistrationUserResponse.CREATOR.createFromParcel(parcel)
                },
                country = parcel.readString()
            )

            override fun newArray(size: Int): Array<RegistrationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a missing user, so the reader skips straight to country.
        if (user == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(country)
    }
}
