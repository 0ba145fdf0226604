/*
 * Gson-mapped pricing entry for one product, with nullable currency, unit and prices. getShortUnit
 * turns known unit names into short labels for display, matching them without regard to case.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductsDetailsModel(
    val id: String?,
    @SerializedName("currency_measurement")
    val currencyMeasurement: String?,
    @SerializedName("unit_measurement")
    val unitMeasurement: String?,
    @SerializedName("price_per_unit")
    val pricePerUnit: Double?,
    @SerializedName("original_price")
    val originalPrice: Double?,
) : Serializable {

    fun getShortUnit(): String? {
        // A null unit gives an empty string, not null. Only the three known names are shortened,
        // so "HOUR" gives "h" while an unknown unit such as "Litre" comes back in its original
        // casing.
        val lower = unitMeasurement?.lowercase() ?: return ""
        return when (lower) {
            "hour" -> "h"
            "minute" -> "min"
            "kilowatt_hour" -> "kWh"
            else -> unitMeasurement
        }
    }
}
