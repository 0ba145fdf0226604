/*
 * Defines the JSON body for requesting an RFID card, with Gson writing each private property under
 * its @SerializedName key rather than its Kotlin name.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.data.model

import com.welnevo.xmartplace.api.requestmodels.base.IBaseRequest
import com.google.gson.annotations.SerializedName

/**
 * All eight values are required non-null strings, and the phone prefix travels separately from the
 * phone number.
 */
data class RequestRfidCard(
    @SerializedName("user_full_name")
    private val fullName: String,

    @SerializedName("email")
    private val email: String,

    @SerializedName("country")
    private val country: String,

    @SerializedName("phone_prefix")
    private val phonePrefix: String,

    @SerializedName("phone")
    private val phoneNumber: String,

    @SerializedName("address")
    private val address: String,

    @SerializedName("postal_code")
    private val postalCode: String,

    @SerializedName("city_province")
    private val cityProvince: String
) : IBaseRequest
