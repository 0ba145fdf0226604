/*
 * Models a loyalty card that Gson reads from the JSON keys named in its annotations, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the same eighteen fields in the same order, because a Parcel is read back by position and
 * carries no field names. Nullable numbers and booleans get a leading 0/1 presence flag, while
 * strings are written directly because writeString and readString carry null themselves.
 * toLoyaltyData maps a subset of the fields onto the domain model.
 */
package com.welnevo.xmartplace.api.responsemodels.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.welnevo.xmartplace.domain_data.LoyaltyData
import com.google.gson.annotations.SerializedName

data class CardLoyalty (
        @SerializedName("bin")
    val bin: Int?,
        @SerializedName("description")
    private val description: String?,
        @SerializedName("isDiscount")
    private val isDiscount: Boolean?,
        @SerializedName("descriptionAll")
    private val descriptionAll: String?,
        @SerializedName("isHabitual")
    private val isHabitual: String?,
        @SerializedName("maskedNumber")
    private val maskedNumber: String?,
        @SerializedName("idCif")
    private val idCif: String?,
        @SerializedName("balance")
    private val balance: Double?,
        @SerializedName("qrCode")
    private val qrCode: String?,
        @SerializedName("isCollective")
    private val isCollective: String?,
        @SerializedName("lastDigits")
    private val lastDigits: String?,
        @SerializedName("id")
    private val id: String?,
        @SerializedName("state")
    private val state: String?,
        @SerializedName("isVirtual")
    private val isVirtual: String?,
        @SerializedName("balanceExpire")
    private val balanceExpire: Double?,
        @SerializedName("urlImage")
    private val urlImage: String?,
        @SerializedName("expirationDate")
    private val expirationDate: String?,
        @SerializedName("isFavorite")
    private val isFavorite: Boolean?
): Parcelable {
    /**
     * Passes eleven fields by position, so their order must follow LoyaltyData's parameter order.
     * isDiscount, isHabitual, idCif, isCollective, isVirtual, expirationDate and isFavorite are
     * not carried over.
     */
    fun toLoyaltyData(): LoyaltyData {
        return LoyaltyData(id,bin,lastDigits,maskedNumber,description,descriptionAll,
            state, qrCode,urlImage,balance,balanceExpire)
    }
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // bin is a val, so it smart-casts to Int after the null check. For bin = 42 the parcel
        // gets 1 then 42; for null it gets only 0.
        if (bin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bin)
        }
        parcel.writeString(description)
        // A Boolean becomes ints: false gives 1 then 0, true gives 1 then 1, and null gives only
        // 0, which the constructor turns back with readInt() != 0.
        if (isDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDiscount) 1 else 0)
        }
        parcel.writeString(descriptionAll)
        parcel.writeString(isHabitual)
        parcel.writeString(maskedNumber)
        parcel.writeString(idCif)
        // balance gets the same presence flag, followed by a double rather than an int, so the
        // constructor reads it with readDouble.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        parcel.writeString(qrCode)
        parcel.writeString(isCollective)
        parcel.writeString(lastDigits)
        parcel.writeString(id)
        parcel.writeString(state)
        parcel.writeString(isVirtual)
        if (balanceExpire == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balanceExpire)
        }
        parcel.writeString(urlImage)
        parcel.writeString(expirationDate)
        // This is the last value written. A field added later must be placed at the same position
        // in both this method and the Parcel constructor, or every value after it is read from the
        // wrong slot.
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to rebuild cards from a parcel and to allocate arrays
     * of them.
     */
    companion object CREATOR : Parcelable.Creator<CardLoyalty> {
        override fun createFromParcel(parcel: Parcel): CardLoyalty {
            return CardLoyalty(parcel)
        }

        override fun newArray(size: Int): Array<CardLoyalty?> {
            return arrayOfNulls(size)
        }
    }
}
