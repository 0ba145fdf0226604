/*
 * Identifies the operator of a charging point by id, provider id and name. Only id is readable
 * outside the class. The EVSE models call this equals when they compare their operator fields.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OperatorModel : Serializable  {

    var id: String? = null

    @SerializedName("id_provider")
    private var idProvider: String? = null

    private var name: String? = null

    /**
     * Equal only when all three fields match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatorModel) return false

        if (id != other.id) return false
        if (idProvider != other.idProvider) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Hashes the same three fields as equals, so equal operators always hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (idProvider?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OperatorModel(id=$id, idProvider=$idProvider, name=$name)"
    }


}
