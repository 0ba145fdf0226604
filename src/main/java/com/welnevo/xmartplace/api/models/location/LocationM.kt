/*
 * Gson location payload with type, lat, lon and accuracy; data class equality and copy cover only
 * those four, not rad.
 */
package com.welnevo.xmartplace.api.models.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationM(@field:SerializedName("type") var type: Int, @field:SerializedName("lat") var lat: String, @field:SerializedName("lon") var lon: String, @field:SerializedName("accuracy") var accuracy: Int) : Serializable {
  @SerializedName("rad")
  var rad: Int? = null
}
