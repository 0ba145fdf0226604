/*
 * Gson-mapped record of one transaction with an id, date text, amount and concept, passable
 * through Java serialization.
 */
package com.welnevo.xmartplace.api.responsemodels.loyaltycards

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CarrefourTransaction: Serializable {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("date")
    var date: String = ""
    @SerializedName("amount")
    var amount: Double = 0.0
    @SerializedName("concept")
    var concept: String = ""
}
