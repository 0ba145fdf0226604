/*
 * Holds one card record with its identifiers, masked digits, texts, QR code, image, balances and
 * two flags, and carries it between Android components as a Parcelable. writeToParcel and
 * createFromParcel share one fixed field order, so adding, removing or reordering a property means
 * changing both together. Nullable strings go straight through writeString, while each nullable
 * number or Boolean is preceded by an int marker.
 */
package com.welnevo.xmartplace.domain_data

import android.os.Parcel
import android.os.Parcelable

data class AllianceData(val id: String?, val bin:Int?, val lastDigits:String? = null, val maskedNumber: String? = null, val description: String?, val state: String?,
                        val qrCode: String? = null, val urlImage: String? = null,
                        val balance: Double? = null , val balanceExpire: Double? = null,
                        val isActive: Boolean? ,
                        val relatedCard: Boolean?)  : Parcelable {

    // The alliances screen's names for the same data: the related card (the Carrefour card, bin 1111)
    // is the linked one, and enabled mirrors isActive.
    val linked: Boolean? get() = relatedCard
    val enabled: Boolean? get() = isActive
    /**
     * Any other bin, null included, gives null; comparing an Int? to the literal needs no separate
     * null check.
     */
    val code: String? get() = if (bin == 1111) "CARREFOUR" else null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        // Marker 0 means null and nothing follows; marker 1 is followed by the value, so a null
        // bin takes one int and 1111 takes two (1, 1111).
        if(bin == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(this.bin)
        }
        parcel.writeString(this.lastDigits)
        parcel.writeString(this.maskedNumber)
        parcel.writeString(this.description)
        parcel.writeString(this.state)
        parcel.writeString(this.qrCode)
        parcel.writeString(this.urlImage)
        if(balance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(this.balance)
        }
        if(balanceExpire == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(this.balanceExpire)
        }
        if(isActive == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0 after its marker, so true becomes 1, 1 and null
            // becomes a lone 0.
            parcel.writeInt(if (isActive) 1 else 0)
        }

        if(relatedCard == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (relatedCard) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllianceData> {
        override fun createFromParcel(parcel: Parcel): AllianceData {
            // Arguments are evaluated left to right, so the reads follow the write order; each
            // marker is read first, the value only when the marker is non-zero, and the two flags
            // come back as value != 0.
            return AllianceData(
                parcel.readString(), if(parcel.readInt()==0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if(parcel.readInt()==0) null else parcel.readDouble(), if(parcel.readInt()==0) null else parcel.readDouble(), if(parcel.readInt()==0) null else parcel.readInt()!=0, if(parcel.readInt()==0) null else parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<AllianceData?> {
            return arrayOfNulls(size)
        }
    }
}
