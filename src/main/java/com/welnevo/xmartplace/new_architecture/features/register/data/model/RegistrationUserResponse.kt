/*
 * Models the user block of a registration reply and parcels it field by field. SerializedName
 * gives Gson the snake_case JSON keys. writeToParcel writes ten strings, two ints and the OTP flag
 * as a third int, in declaration order. CREATOR reads them in exactly that order, and
 * RegistrationResponse embeds this layout inside its own parcel.
 */
package com.welnevo.xmartplace.new_architecture.features.register.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegistrationUserResponse(
    val id: String,
    @SerializedName("public_id") val publicId: String,
    val name: String,
    @SerializedName("first_surname") val firstSurname: String,
    @SerializedName("second_name") val secondSurname: String,
    @SerializedName("document_type") val documentType: Int,
    @SerializedName("document_number") val documentNumber: String,
    val email: String,
    @SerializedName("otp_validated") val otpValidated: Boolean,
    @SerializedName("session_token") val sessionToken: String,
    @SerializedName("transaction_id") val transactionId: String,
    @SerializedName("recharge_type") val rechargeType: Int,
    @SerializedName("emsp_id") val emspId: String
) : Parcelable {

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<RegistrationUserResponse> {

            // Every string field is non-null, so each read is asserted with !!. A null at any of
            // these positions throws a NullPointerException instead of building the object.
            override fun createFromParcel(parcel: Parcel) = RegistrationUserResponse(
                id = parcel.readString()!!,
                publicId = parcel.readString()!!,
                name = parcel.readString()!!,
                firstSurname = parcel.readString()!!,
                secondSurname = parcel.readString()!!,
                documentType = parcel.readInt(),
                documentNumber = parcel.readString()!!,
                email = parcel.readString()!!,
                otpValidated = when (parcel.readInt()) {
                    // Only 0 reads as false. writeToParcel writes 1 for true, and any other
                    // nonzero value also reads as true.
                    0 -> false
                    else -> true
                },
                sessionToken = parcel.readString()!!,
                transactionId = parcel.readString()!!,
                rechargeType = parcel.readInt(),
                emspId = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<RegistrationUserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the parcel format. Reordering these lines without matching
        // createFromParcel shifts every later read, for example reading a string where
        // documentType's int was written.
        parcel.writeString(id)
        parcel.writeString(publicId)
        parcel.writeString(name)
        parcel.writeString(firstSurname)
        parcel.writeString(secondSurname)
        parcel.writeInt(documentType)
        parcel.writeString(documentNumber)
        parcel.writeString(email)
        parcel.writeInt(if (otpValidated) 1 else 0)
        parcel.writeString(sessionToken)
        parcel.writeString(transactionId)
        parcel.writeInt(rechargeType)
        parcel.writeString(emspId)
    }
}
