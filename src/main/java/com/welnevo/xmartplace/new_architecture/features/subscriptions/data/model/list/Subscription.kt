/*
 * Models one subscription from the list response and carries it between screens in two forms: a
 * Parcel and JSON text. writeToParcel and CREATOR must handle the same sixteen properties in the
 * same order, and the nullable status travels as a 0/1 flag followed by its name. toEncodedJson
 * swaps each percent sign in additionalInfo1 and additionalInfo2 for the token ?25 before Gson
 * writes the object, and fromEncodedJson turns every ?25 in the text back into a percent sign
 * before parsing.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Subscription(
    val id : String,
    val name : String,
    @SerializedName("additional_info1")
    val additionalInfo1 : String,
    @SerializedName("additional_info2")
    val additionalInfo2 : String,
    @SerializedName("additional_info3")
    val additionalInfo3 : String,
    val price : Double,
    @SerializedName("renewal_date")

    val renewalDate : String?,
    val status: SubscriptionStatus?,
    val typology :String,
    @SerializedName("available_balance")
    val availableBalance : Double,
    @SerializedName("maximum_balance")
    val maximumBalance: Double,
    @SerializedName("terms_url")
    val termsUrl : String?,
    @SerializedName("plan_id")
    val planId : Int ,
    @SerializedName("offer_instance_id")
    val offerInstanceId : String?,
    @SerializedName("payment_provider_id")
    val paymentProviderId : String,
    @SerializedName("has_discount")
    val hasDiscount : Boolean,


) : Parcelable{
    companion object{
        /**
         * JvmField makes CREATOR a static field on the class, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            // Reads in writeToParcel's order; !! throws if a non-null property comes back null,
            // and the status name is read only when its flag int is nonzero.
            override fun createFromParcel(source: Parcel): Subscription = Subscription(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readDouble(), source.readString(), source.readInt().takeIf { it != 0 }?.let {  SubscriptionStatus.valueOf(source.readString()!!)}, source.readString()!!,source.readDouble(), source.readDouble(),source.readString(), source.readInt(), source.readString(), source.readString()!!, source.readInt()!= 0
            )

            override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
        }

        const val CAR_WASH: String = "CAR WASH"
        const val EMOBILITY: String = "EMOBILITY"
        const val CAR_WASH_TYPE = "3"
        const val EMOBILITY_TYPE = "4"

        /**
         * Example: JSON holding "10?25 off" parses to additionalInfo1 "10% off", because the swap
         * runs over the whole string before Gson sees it.
         */
        fun fromEncodedJson(json: String): Subscription {
            return Gson().fromJson(json.replace("?25","%"),Subscription::class.java )
        }
        fun toEncodedJson(subscription: Subscription): String {
            // copy leaves the passed subscription unchanged, and only the two info fields are
            // altered, so "10% off" is written as "10?25 off".
            val newSubscription= subscription.copy(
                additionalInfo1 = subscription.additionalInfo1.replace("%","?25"),
                additionalInfo2 = subscription.additionalInfo2.replace("%","?25")
            )
            return Gson().toJson(newSubscription)
        }

        /** A subscription as a route's argument (the list's item handler): its encoded JSON. */
        fun encode(subscription: Subscription): String = toEncodedJson(subscription)
    }


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(additionalInfo1)
        dest.writeString(additionalInfo2)
        dest.writeString(additionalInfo3)
        dest.writeDouble(price)
        dest.writeString(renewalDate)
        // The flag tells CREATOR whether a status name follows; without it the reader could not
        // tell an absent status from the next string.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        dest.writeString(typology)
        dest.writeDouble(availableBalance)
        dest.writeDouble(maximumBalance)
        dest.writeString(termsUrl)
        dest.writeInt(planId)
        dest.writeString(offerInstanceId)
        dest.writeString(paymentProviderId)
        // Stored as 1 or 0, and CREATOR treats any nonzero int as true.
        dest.writeInt(if (hasDiscount) 1 else 0)
    }

}
