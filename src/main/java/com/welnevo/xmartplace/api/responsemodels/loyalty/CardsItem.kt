/*
 * Models one card item from the loyalty JSON and makes it Parcelable, writing its ten fields in
 * the same order the Parcel constructor reads them. Nullable Double, Int and Boolean values carry
 * a leading 0/1 presence flag, while strings go straight through writeString and readString. id is
 * the only non-null field, and bin, description, id and state can be reassigned after
 * construction.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardsItem (

	@SerializedName("maskedNumber")
	val maskedNumber: String?,

	@SerializedName("balance")
	val balance: Double?,

	@SerializedName("qrCode")
	val qrCode: String?,

	@SerializedName("bin")
	var bin: Int?,

	@SerializedName("lastDigits")
	val lastDigits: String?,

	@SerializedName("description")
	var description: String?,

	@SerializedName("isActive")
	val isActive: Boolean?,

	@SerializedName("id")
	var id: String,

	@SerializedName("state")
	var state: String?,

	@SerializedName("balanceExpire")
	val balanceExpire: Double?
): Parcelable {
	// Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString()!!,
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readDouble()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(maskedNumber)
		if (balance == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(balance)
		}
		parcel.writeString(qrCode)
		// bin is a var, so it is copied into a local val; that lets the null check smart-cast it
		// to Int.
		val bin = this.bin
		if (bin == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(bin)
		}
		parcel.writeString(lastDigits)
		parcel.writeString(description)
		// isActive = true writes 1 then 1, false writes 1 then 0, and null writes just 0.
		if (isActive == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isActive) 1 else 0)
		}
		// id is non-null here, and the constructor reads it back with !!, so a parcel whose id
		// slot holds null throws a NullPointerException when it is read.
		parcel.writeString(id)
		parcel.writeString(state)
		if (balanceExpire == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeDouble(balanceExpire)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Used by Android to recreate items and arrays of items from parcels.
	 */
	companion object CREATOR : Parcelable.Creator<CardsItem> {
		override fun createFromParcel(parcel: Parcel): CardsItem {
			return CardsItem(parcel)
		}

		override fun newArray(size: Int): Array<CardsItem?> {
			return arrayOfNulls(size)
		}
	}
}
