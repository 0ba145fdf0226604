/*
 * Holds a subscription plan's details, with the JSON's snake_case keys mapped to properties
 * through Gson's SerializedName, and carries it between Android components as a Parcelable.
 * writeToParcel writes all fourteen constructor fields in constructor order, and
 * Creator.createFromParcel reads them back in exactly that order and type. Any added, removed or
 * reordered field must therefore change in both places together, or later values are read from the
 * wrong bytes.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionDetails(
    val id: String,
    val name: String,
    private val type: Int,
    val country: String,
    @SerializedName("automatic_renewal") val automaticRenewal: Boolean,
    @SerializedName("masked_pan")val maskedPan: String?,
    val duration: Int,
    val expiration: String,
    @SerializedName("charge_frequency_type") val chargeFrequencyType: String,
    @SerializedName("invoice_date") val invoiceDate: String,
    @SerializedName("price_whith_subscription") private val priceWhithSubscription: Double,
    @SerializedName("price_whithout_subscription") private val priceWhithoutSubscription: Double,
    @SerializedName("kwh_consumed_with_subscription") private val kwhConsumedWithSubscription: Double,
    @SerializedName("subscription_discount") val subscriptionDiscounts: Double?
) : Parcelable {

    /** The discount and the plan's name, under the names the rating screen reads them by. */
    val discountAmount: Double? get() = subscriptionDiscounts
    val title: String get() = name

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetails> = Creator()
    }

    class Creator : Parcelable.Creator<SubscriptionDetails> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDetails {
            // Each read mirrors a write in writeToParcel; the !! reads throw if a non-null String
            // field arrives as null, while maskedPan is read without !! and may stay null.
            return SubscriptionDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(id)
            writeString(name)
            writeInt(type)
            writeString(country)
            // The Boolean is stored as an Int, and createFromParcel treats any nonzero value as
            // true.
            writeInt(if (automaticRenewal) 1 else 0)
            writeString(maskedPan)
            writeInt(duration)
            writeString(expiration)
            writeString(chargeFrequencyType)
            writeString(invoiceDate)
            writeDouble(priceWhithSubscription)
            writeDouble(priceWhithoutSubscription)
            writeDouble(kwhConsumedWithSubscription)
            subscriptionDiscounts.let {
                // A flag comes before the optional discount: null writes just 0, while 2.5 writes
                // 1 then 2.5, and the reader reads the double only after seeing a nonzero flag.
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeDouble(it)
                }
            }
        }
    }
}
