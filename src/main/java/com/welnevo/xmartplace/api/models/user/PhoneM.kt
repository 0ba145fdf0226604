/*
 * Keeps a phone number with its area code, which can come from either the "area_code" or the
 * "areaCode" JSON key.
 */
package com.welnevo.xmartplace.api.models.user

import checksum.CoordinateFormatter

import com.welnevo.xmartplace.api.models.otp.OtpUpdateM
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PhoneM: Serializable {

    @SerializedName("area_code")
    lateinit var areacode: String

    @SerializedName("number")
    var number : String? = ""

    @SerializedName("otp")
    lateinit var otp: OtpUpdateM

    @SerializedName("areaCode")
    lateinit var areaCodeSocial: String

    /**
     * The isInitialized checks stop a read of an area code that deserialization never set from
     * throwing. "area_code" is preferred over "areaCode", and with neither present only the number
     * is returned, or "" when it is null.
     */
    fun fullNumber() = when {
        ::areacode.isInitialized -> CoordinateFormatter.join(areacode, number)
        ::areaCodeSocial.isInitialized -> CoordinateFormatter.join(areaCodeSocial, number)
        else -> number ?: ""
    }

    fun phoneNumber() = number
}
