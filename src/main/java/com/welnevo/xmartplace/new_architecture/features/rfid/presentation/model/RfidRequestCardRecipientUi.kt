/*
 * Holds a card request's recipient: name, surname, email and phone, and makes it Parcelable. The
 * three strings are written as strings and the phone as a Serializable, then read back in that
 * same order.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.welnevo.xmartplace.api.models.user.PhoneM

data class RfidRequestCardRecipientUi(
    val name: String,
    val lastName: String,
    val email: String,
    val phone: PhoneM
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RfidRequestCardRecipientUi> = object : Parcelable.Creator<RfidRequestCardRecipientUi> {

            override fun createFromParcel(parcel: Parcel): RfidRequestCardRecipientUi {
                val name = parcel.readString()!!
                val lastName = parcel.readString()!!
                val email = parcel.readString()!!
                // The cast assumes the stored value is a PhoneM. A null or any other type makes it
                // throw.
                val phone = parcel.readSerializable() as PhoneM
                return RfidRequestCardRecipientUi(name, lastName, email, phone)
            }

            override fun newArray(size: Int): Array<RfidRequestCardRecipientUi?> = arrayOfNulls(size)

        }

    }

    /**
     * These are declared in the body rather than the constructor, so they stay out of equals,
     * hashCode, toString and copy, and are never written to the parcel.
     */
    private var userFullName: String? = null
    private var requestedDate: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.lastName)
        parcel.writeString(this.email)
        parcel.writeSerializable(this.phone)
    }
}
