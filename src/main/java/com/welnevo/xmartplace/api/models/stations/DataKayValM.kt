/*
 * Holds one key/value entry with a selection flag, filled from JSON by Gson under the keys "key",
 * "val" and "selected". Equality and hashing always use all three fields together.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DataKayValM: Serializable{

    @SerializedName("key")
    var key = ""

    @SerializedName("val")
    var valor = ""

    @SerializedName("selected")
    var selected = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataKayValM) return false

        if (key != other.key) return false
        if (valor != other.valor) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Example: key "a", valor "b" and selected true give 97, then 31*97+98 = 3105, then
        // 31*3105+1 = 96256.
        result = 31 * result + valor.hashCode()
        result = 31 * result + if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DataKayValM(key=$key, valor=$valor, selected=$selected)"
    }

}
