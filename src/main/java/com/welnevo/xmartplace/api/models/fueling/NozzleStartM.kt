/*
 * Write-only Gson model with an id and a codprd, serialized under those JSON names; they stay 0
 * and empty unless set.
 */
package com.welnevo.xmartplace.api.models.fueling

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NozzleStartM : Serializable {
  @SerializedName("id")
  private var id = 0

  @SerializedName("codprd")
  private var codprd = ""

  fun setCodprd(codprd: String) {
    this.codprd = codprd
  }

  fun setId(id: Int) {
    this.id = id
  }
}
