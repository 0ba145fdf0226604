package com.welnevo.xmartplace.api.models.conector

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every object starts with count 1 from the initializer, so a newly built connector counts as one
 * unit before any data is read.
 */
class ConectorM : Serializable {

    /**
     * The JSON key "count" also appears on availableCount and notAvailableCount, so all three
     * properties read and write the same key.
     */
    @SerializedName("title")
    var title: String? = ""

    @SerializedName("count")
    var count = 0      // total quantity of connectors

    /**
     * To know the number of available chargers.
     */
    @SerializedName("count")
    var availableCount = 0

    /**
     * To know the number of not available chargers.
     */
    @SerializedName("count")
    var notAvailableCount = 0

    @SerializedName("state")
    var state: String = ""

    @SerializedName("typo")
    var typo = 0

    /**
     * Runs after the property initializers above, so it sets count to 1 in place of the declared
     * 0.
     */
    init {
        count = 1
    }

    @SerializedName("tarifa")
    val tarifa: String = ""

    @SerializedName("potencia")
    private val potencia: String? = ""

    // Sets the connector's charge type to 1.
    fun markTypo() {
        typo = 1
    }
}
