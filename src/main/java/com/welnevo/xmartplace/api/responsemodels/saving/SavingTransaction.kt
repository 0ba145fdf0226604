/*
 * Describes one saving transaction read from JSON: concept, type, id, station name, date as text
 * and an integer count of discount points; every field is private, so Gson fills them by
 * reflection.
 */
package com.welnevo.xmartplace.api.responsemodels.saving;

import androidx.annotation.Keep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
class SavingTransaction(

    @SerializedName("concept")
    private val concept: String,

    @SerializedName("type")
    private val type: String,

    @SerializedName("discountPoints")
    private val discountPoints: Int,

    @SerializedName("id")
    private val id: Long,

    @SerializedName("serviceStationName")
    private val serviceStationName: String,

    @SerializedName("date")
    private val date: String

) : Serializable
