/*
 * Gson-mapped payment profile whose properties bind to snake_case JSON keys through
 * SerializedName. It is Java Serializable, so a whole instance can be stored or passed as one
 * object.
 */
package com.welnevo.xmartplace.api.models.perfilpago

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PerfilPagoM : Serializable {

    @SerializedName("id")
    var id = 0

    @SerializedName("is_invited")
    var isInvited: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("cif_nif")
    var cifnif: String = ""

    @SerializedName("address")
    var address: String = ""

    /**
     * Unlike name and address, postalCode, city, country and countryCode are declared nullable, so
     * code reading them has to handle null even though each starts as an empty string.
     */
    @SerializedName("postal_code")
    var postalCode: String? = ""

    @SerializedName("city")
    var city: String? = ""

    @SerializedName("country")
    var country: String? = ""

    @SerializedName("country_code")
    var countryCode: String? = ""

    /**
     * When the JSON has no "type" key, the no-argument constructor's default of 1 stays in place.
     */
    @SerializedName("type")
    var type: Int = 1


}
