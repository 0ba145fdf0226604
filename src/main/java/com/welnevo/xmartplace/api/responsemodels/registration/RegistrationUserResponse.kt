/*
 * Holds the user record returned by registration, with Gson names for the snake_case JSON keys,
 * and converts it into the app's UserM model through toUserM. It also implements Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must keep the same field order and types,
 * because a Parcel carries no field names and a mismatch shifts every later value.
 */
package com.welnevo.xmartplace.api.responsemodels.registration

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.api.models.user.UserM
import com.google.gson.annotations.SerializedName

data class RegistrationUserResponse(
    val id: String,
    @SerializedName("public_id")
    val publicId: String,
    val name: String,
    @SerializedName("first_surname")
    val firstSurname: String,
    @SerializedName("second_name")
    val secondSurname: String,
    @SerializedName("document_type")
    val documentType: Int,
    @SerializedName("document_number")
    val documentNumber: String,
    val email: String,
    @SerializedName("otp_validated")
    val otpValidated: Boolean,
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("recharge_type")
    val rechargeType: Int,
    @SerializedName("emsp_id")
    val emspId: String,
    ): Parcelable {
    /**
     * Copies every field into a fresh UserM through its setters; firstSurname goes to setSurname
     * and secondSurname goes to setSegundoApellido.
     */
    fun toUserM() = UserM().apply {
        setId(this@RegistrationUserResponse.id)
        publicID = this@RegistrationUserResponse.publicId
        setName(this@RegistrationUserResponse.name)
        setSurname(this@RegistrationUserResponse.firstSurname)
        setSegundoApellido(this@RegistrationUserResponse.secondSurname)
        setDocumentType(this@RegistrationUserResponse.documentType)
        setDocumentNumber(this@RegistrationUserResponse.documentNumber)
        setEmail(this@RegistrationUserResponse.email)
        setEmailOtpValidated(this@RegistrationUserResponse.otpValidated)
        setSession_token(this@RegistrationUserResponse.sessionToken)
        setTransactionID(this@RegistrationUserResponse.transactionId)
        setRechargeType(this@RegistrationUserResponse.rechargeType)
        setIdEmsp(this@RegistrationUserResponse.emspId)
    }
    /**
     * Zero means the parcel contents hold no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes thirteen values in declaration order; a new field must be added at the matching
     * position in createFromParcel too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(publicId)
        out.writeString(name)
        out.writeString(firstSurname)
        out.writeString(secondSurname)
        out.writeInt(documentType)
        out.writeString(documentNumber)
        out.writeString(email)
        // Stores the boolean as an int, with true as 1 and false as 0; it is decoded on read as
        // true for any nonzero value.
        out.writeInt(if (otpValidated) 1 else 0)
        out.writeString(sessionToken)
        out.writeString(transactionId)
        out.writeInt(rechargeType)
        out.writeString(emspId)
    }

    companion object CREATOR : Parcelable.Creator<RegistrationUserResponse> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string in any
         * position throws NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(input: Parcel): RegistrationUserResponse {
            return with(input) {
                RegistrationUserResponse(
                    id = readString()!!,
                    publicId = readString()!!,
                    name = readString()!!,
                    firstSurname = readString()!!,
                    secondSurname = readString()!!,
                    documentType = readInt(),
                    documentNumber = readString()!!,
                    email = readString()!!,
                    otpValidated = readInt() != 0,
                    sessionToken = readString()!!,
                    transactionId = readString()!!,
                    rechargeType = readInt(),
                    emspId = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<RegistrationUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
