/*
 * Holds the shipping details nested in each card, without the request's country or phone prefix;
 * only requestedDate may be null, and it stays an unparsed string.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.data.model

import com.google.gson.annotations.SerializedName

data class ShipmentDataDto(
    @SerializedName("user_full_name")
    var userFullName: String,

    @SerializedName("email")
    var email: String,

    @SerializedName("phone")
    var phone: String,

    @SerializedName("address")
    var address: String,

    @SerializedName("postal_code")
    var postalCode: String,

    @SerializedName("city_province")
    var cityProvince: String,

    @SerializedName("requested_date")
    var requestedDate: String?
)
