/*
 * Gson-mapped record of one loyalty movement that can go through Java serialization, where the
 * balance arrives as text and the points as an integer.
 */
package com.welnevo.xmartplace.api.responsemodels.loyaltycards

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoyaltyTransaction : Serializable {
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("date")
    var date: String = ""
    @SerializedName("balanceAmount")
    var balanceAmount: String = ""
    @SerializedName("discountPoints")
    var discountPoints: Int = 0
    @SerializedName("movementType")
    var movementType: String = ""
    /**
     * Concept, station name, status and status id may be absent, so they default to null while the
     * other fields default to zero or empty text.
     */
    @SerializedName("concept")
    var concept: String? = null
    @SerializedName("type")
    var type: String = ""
    @SerializedName("serviceStationName")
    var serviceStationName: String? = null
    @SerializedName("status")
    var status: String? = null
    @SerializedName("statusId")
    var statusId: String? = null
}
