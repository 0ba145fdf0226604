package com.welnevo.xmartplace.api.responsemodels.mgm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseReferentData(
    @SerializedName("registered_guests") val registeredGuests: Int?,
    @SerializedName("purchased_guests") val purchasedGuests: Int?,
    @SerializedName("max_invitations") val maxInvitations: Int?,
    @SerializedName("reference_code") val referenceCode: String?,
    @SerializedName("generated_balance") val generatedBalance: Double?,
    @SerializedName("deeplink_url") val deeplinkUrl: String?,
    @SerializedName("update_point_necessary") val updatePointNecessary: Boolean? = null,
    @SerializedName("is_loyalty_member") val isLoyaltyMember: Boolean = false,
    @SerializedName("is_gow_place_user") val isGoWPlaceUser: Boolean = false
) : Parcelable {
    /** Invitations the user can still send: the maximum less the guests already registered. */
    val getRemainingFriendCount: String
        get() = ((maxInvitations ?: 0) - (registeredGuests ?: 0)).coerceAtLeast(0).toString()

    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() == 1,
        source.readInt() == 1,
        source.readInt() == 1
    )

    override fun describeContents() = 0

    /**
     * The order of writes must match the Parcel constructor exactly: three flagged ints, a string,
     * a flagged double, a string, a flagged boolean, two booleans as ints. A null guest count
     * writes only 0; a count of 5 writes 1 then 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (registeredGuests == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(registeredGuests)
        }

        if (purchasedGuests == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(purchasedGuests)
        }

        if (maxInvitations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxInvitations)
        }

        writeString(referenceCode)

        // The flag separates null from a real balance of 0.0, which a bare writeDouble could not.
        if (generatedBalance == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(generatedBalance)
        }

        writeString(deeplinkUrl)

        if (updatePointNecessary == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (updatePointNecessary) 1 else 0)
        }

        writeInt(if (isLoyaltyMember) 1 else 0)
        writeInt(if (isGoWPlaceUser) 1 else 0)


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseReferentData> =
            object : Parcelable.Creator<ResponseReferentData> {
                // Delegates to the Parcel constructor so reading stays in one place beside the
                // matching writes.
                override fun createFromParcel(source: Parcel): ResponseReferentData =
                    ResponseReferentData(
                        source
                    )

                override fun newArray(size: Int): Array<ResponseReferentData?> = arrayOfNulls(size)
            }
    }
}
