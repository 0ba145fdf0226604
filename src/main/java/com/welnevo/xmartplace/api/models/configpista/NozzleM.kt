/*
 * Gson-serializable nozzle entry keyed by id and order, carrying a product code and name.
 */
package com.welnevo.xmartplace.api.models.configpista

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NozzleM : Serializable {
    @SerializedName("id")
    var id = 0

    @SerializedName("order")
    var order = 0

    @SerializedName("codprd")
    var codprd: String = ""

    @SerializedName("product_name")
    var productName: String = ""

    /**
     * Gson keeps "ES" when the JSON has no country key.
     */
    @SerializedName("country")
    var country = "ES"
}
