/*
 * Holds one saved payment method as read from JSON, with flags and display text worked out from
 * the raw fields on each read. paymentType decides the kind: 1 gives isCard and 2 gives isMbway,
 * and title follows that choice. The "location" value is compared with the country in
 * AppPreferences to decide isDisabled.
 */
package com.welnevo.xmartplace.api.models.user

import writer.AppPreferences

import android.os.Parcel
import android.os.Parcelable

import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.Mandate
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

class PayMethod: Serializable, Parcelable, CardMethodPayment {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("bin")
    var bin: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("balance")
    var balance: Int = 0

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("alias")
    var alias: String? = null

    @SerializedName("is_favorite")
    var isFavorite: Boolean = false

    @SerializedName("pan")
    var pan: String? = null

    @SerializedName("mandate_id")
    var mandateId: String? = null

    @SerializedName("mandate")
    var mandate: Mandate? = null

    @SerializedName("payment_type")
    var paymentType: Int = 0

    @SerializedName("expiration_date")
    var expirationDate: String? = null

    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("bank_card_type")
    var type: Int = 0

    @SerializedName("status")
    var status: Int = 0

    /**
     * Defaults to true, so a method whose JSON has no "is_tokenize" key still counts as tokenized.
     */
    @SerializedName("is_tokenize")
    var isTokenize: Boolean = true

    @SerializedName("bank_name")
    var bankname: String? = null

    /**
     * Read from the JSON key "location". When it is null, isDisabled is false.
     */
    @SerializedName("location")
    var country: String? = null

    @SerializedName("is_cobrand")
    var isCobrand : Boolean? = null

    @SerializedName("ts_expiry")
    var ts_expiry : Long? = null

    @SerializedName("billing_info")
    var perfilPagoM: PerfilPagoM? = null

    val isCard get() = paymentType == 1
    val isMbway get() = paymentType == 2
    /**
     * Cash is decided by the token alone and not by paymentType, so nothing stops a method from
     * being both cash and a card.
     */
    val isCash get() = token == "SIBS0"

    // A card from another country than the user's one cannot be used
    val isDisabled get() = country?.let { AppPreferences.instance.getCountry() != it } ?: false

    /**
     * Keeps only the last four characters of pan, so "4111111111111111" becomes "**** **** ****
     * 1111". A pan shorter than four characters is kept whole, and a null pan gives null.
     */
    fun formatPan(): String?{
        return pan?.let { "**** **** **** " + it.takeLast(4) }
    }

    /**
     * Same masking with a single masked group, so "4111111111111111" becomes "**** 1111".
     */
    fun formatPan4(): String?{
        return pan?.let { "**** " + it.takeLast(4) }
    }

    /**
     * For a card, the first of alias, billing profile name or brand that is not empty is used.
     * Alias "" with no profile name and brand "visa" gives "Visa". MBWAY methods get the fixed
     * label, and any other kind, or a card where all three are null or empty, gives "".
     */
    val title get() = when {
        isCard -> alias
            .takeUnless { it.isNullOrEmpty() }
            ?: perfilPagoM?.name
                .takeUnless { it.isNullOrEmpty() }
            ?: brand?.capitalize(Locale.getDefault())
        isMbway -> "MBWAY"
        else -> null
    } ?: ""


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayMethod> {
        override fun createFromParcel(parcel: Parcel): PayMethod {
            parcel.readInt()
            return PayMethod()
        }

        override fun newArray(size: Int): Array<PayMethod?> {
            return arrayOfNulls(size)
        }
    }

}
