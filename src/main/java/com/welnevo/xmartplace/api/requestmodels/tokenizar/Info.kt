/*
 * Holds the country, currency and user id sent as a Gson-serialized request body. Each field
 * starts empty, and the setters fix country and currency to constants.
 */
package com.welnevo.xmartplace.api.requestmodels.tokenizar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Info : Serializable {

    private var country: String = ""

    private var currency: String = ""

    /**
     * Gson writes this field under the JSON key user_id.
     */
    @SerializedName("user_id")
    private var userId: String = ""

    fun setCountryPt() {
        country = "PT"
    }

    fun setCurrencyEur() {
        currency = "EUR"
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
