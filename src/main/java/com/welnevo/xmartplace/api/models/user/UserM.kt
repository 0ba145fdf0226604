/*
 * Holds the user profile read from JSON, including settings, terms, bank card, locations,
 * subscription, flags and loyalty data. When an instance is built, the init block fills the
 * location list from AppPreferences. Gson will then replace that list if the JSON has a
 * "locations" key. The other values are plain fields that other code reads.
 */
package com.welnevo.xmartplace.api.models.user

import writer.AppPreferences

import com.welnevo.xmartplace.api.models.device.DeviceM
import com.welnevo.xmartplace.api.models.location.LocationM
import com.welnevo.xmartplace.api.models.terms.TermM
import com.welnevo.xmartplace.domain_data.TermV2Domain
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserM : BaseUserM(), Serializable {

    companion object

    @SerializedName("device")
    private var device: DeviceM = DeviceM()

    @SerializedName("settings")
    var settings: UserSettingM = UserSettingM()

    //Terms of use list
    @SerializedName("terms")
    lateinit var terms: ArrayList<TermM>

    var termsV2: List<TermV2Domain>? = null

    //Bank card
    @SerializedName("bank_card")
    var card: PayMethod? = null

    //Location List
    @SerializedName("locations")
    var location: ArrayList<LocationM> = ArrayList()

    //Subscription
    @SerializedName("subscription")
    var subscription: UserSubscriptionM = UserSubscriptionM()

    @SerializedName("invitation_code")
    var codInvitacion: String? = null

    @SerializedName("pincode")
    var pincode: String? = null

    @SerializedName("public_id")
    var publicID: String? = null

    @SerializedName("is_invited")
    var isReferred: Boolean = false

    @SerializedName("user_flags")
    var userFlags: UserFlagsM? = null

    @SerializedName("propose_update")
    var proposeUpdate: Boolean = false

    @SerializedName("propose_update_content")
    var proposeUpdateContent: Update? = null

    @SerializedName("selfie")
    var selfie: SelfieM? = null

    @SerializedName("is_invitado")
    var isInvitado: Boolean = false

    /** The guest flag under the name the support screen reads it by. */
    val isGuest: Boolean get() = isInvitado

    @SerializedName("mgm_invitation_code")
    var mgmInvitationCode: String? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * Adds the saved "last_location" entry, parsed from JSON, and then the current location. Each
     * is added only when it is present. With both stored the list holds two entries, the saved one
     * first. With neither stored it stays empty.
     */
    init {


        var lastLocation: LocationM? = null

        AppPreferences.instance.getString("last_location", null)?.let {
            lastLocation = AppPreferences.gson.fromJson(it, LocationM::class.java)
        }

        lastLocation?.let {
            location.add(it)
        }

        AppPreferences.instance.getCurrentLocation()?.let {
            location.add(it)
        }

    }

    @SerializedName("loyalty_user")
    var hasLoyalty: Boolean = false

    /** Whether the user is in the club (the analytics' registeredGOW). */
    fun isRegisteredGo(): Boolean = hasLoyalty

    /**
     * Read from "loyalty_country". It is null when the JSON does not have it.
     */
    @SerializedName("loyalty_country")
    var loyaltyCountry : String? = null

}
