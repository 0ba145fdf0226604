/*
 * Registration reply that bundles the created user and a country, passed between Android
 * components as a Parcelable that writes the user's fields followed by the country.
 */
package com.welnevo.xmartplace.api.responsemodels.registration

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2Parcel

data class RegistrationResponse(
    val user: RegistrationUserResponse,
    val country: String
): ErrorResponseV2Parcel("", "", null) {


    /**
     * Only user and country are written; the base-class values passed in the constructor are not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
        out.writeString(country)
    }

    companion object CREATOR : Parcelable.Creator<RegistrationResponse> {
        /**
         * Reads in the same order as writeToParcel: the user's fields first, then country.
         */
        override fun createFromParcel(input: Parcel): RegistrationResponse {
            return RegistrationResponse(
                RegistrationUserResponse.CREATOR.createFromParcel(input),
                input.readString()!!
            )
        }
        override fun newArray(size: Int): Array<RegistrationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
