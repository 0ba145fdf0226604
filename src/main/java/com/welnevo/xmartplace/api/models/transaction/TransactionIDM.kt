/*
 * Serializable holder of a transaction id, read from JSON key "id".
 */
package com.welnevo.xmartplace.api.models.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionIDM : Serializable {
    @SerializedName("id")
    var id: String = ""
}
