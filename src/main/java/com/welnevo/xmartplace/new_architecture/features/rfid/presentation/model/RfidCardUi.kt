/*
 * Models an RFID card for display: its number, status, and optional shipment and
 * unpaid-transaction details. The nested shipment record implements Parcelable by hand. Its writer
 * and its creator must agree on field order, because a parcel is read back by position and not by
 * name.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model

import app.zentador.RfidCardStatus
import android.os.Parcel
import android.os.Parcelable

/**
 * name is private with no getter, so it shows up only in equals, hashCode, toString and copy.
 */
data class RfidCardUi(
    private val name: String?,
    val cardNumber: String?,
    val status: RfidCardStatus?,
    val shipmentData: ShipmentDataUi?,
    val unpaidData: TransactionUnpaidUi?
) {
    /** The card number as the list screen reads it. */
    val number: String? get() = cardNumber


    data class ShipmentDataUi(
        val userFullName: String,
        val email: String,
        val phone: String,
        val address: String,
        val postalCode: String,
        val cityProvince: String,
        val requestedDate: String?
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ShipmentDataUi> = object : Parcelable.Creator<ShipmentDataUi> {

                // Reads the seven strings in the order writeToParcel wrote them. The first six are
                // force-unwrapped, so a null in any of them throws NullPointerException, while
                // requestedDate may come back null.
                override fun createFromParcel(parcel: Parcel): ShipmentDataUi = ShipmentDataUi(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ShipmentDataUi?> = arrayOfNulls(size)

            }

        }

        /**
         * Zero, since the written contents hold no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * This order is the contract with createFromParcel. Adding, removing or reordering a field
         * here must be mirrored there, or every later field is read into the wrong property.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.userFullName)
            parcel.writeString(this.email)
            parcel.writeString(this.phone)
            parcel.writeString(this.address)
            parcel.writeString(this.postalCode)
            parcel.writeString(this.cityProvince)
            parcel.writeString(this.requestedDate)
        }
    }
}
