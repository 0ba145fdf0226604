/*
 * Models a charging point with its status, plug list and identifiers, decoded by Gson from
 * snake_case keys. Unlike the item variant, most of its fields are public, and it adds externalId,
 * chargerId and capabilities. equals and hashCode agree over the same thirteen fields. Because
 * every field is a mutable var, an instance stored in a set or used as a map key must not be
 * changed while it is stored.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EvseModel : Serializable {

    var id: String? = null

    @SerializedName("charge_point_public_id")
    private var chargePointPublicID: String? = null

    @SerializedName("station_id")
    var stationID: String? = null

    var status: EvsePlugStatus? = null

    @SerializedName("is_always_open")
    var isAlwaysOpen: Boolean? = null

    private var phone: String? = null
    private var authentication: List<String>? = null
    var plugs: List<PlugModel>? = null

    @SerializedName("methods_of_payment")
    private var methodsOfPayment: List<String>? = null
    private var operator: OperatorModel? = null

    @SerializedName("external_id")
    var externalId: String? = null

    @SerializedName("charger_id")
    var chargerId: String? = null

    /**
     * Capabilities stays a single string exactly as received. Nothing in this class splits or
     * parses it.
     */
    @SerializedName("capabilities")
    var capabilities: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvseModel) return false

        if (id != other.id) return false
        if (chargePointPublicID != other.chargePointPublicID) return false
        if (stationID != other.stationID) return false
        if (status != other.status) return false
        if (isAlwaysOpen != other.isAlwaysOpen) return false
        if (phone != other.phone) return false
        if (authentication != other.authentication) return false
        if (plugs != other.plugs) return false
        if (methodsOfPayment != other.methodsOfPayment) return false
        if (operator != other.operator) return false
        if (externalId != other.externalId) return false
        if (chargerId != other.chargerId) return false
        if (capabilities != other.capabilities) return false

        return true
    }

    /**
     * Each step multiplies the running total by 31 and adds the next field's hash, or 0 for null.
     * With only id set to "a", the result is 97 multiplied by 31 twelve times, wrapping within
     * Int.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (chargePointPublicID?.hashCode() ?: 0)
        result = 31 * result + (stationID?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (isAlwaysOpen?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (authentication?.hashCode() ?: 0)
        result = 31 * result + (plugs?.hashCode() ?: 0)
        result = 31 * result + (methodsOfPayment?.hashCode() ?: 0)
        result = 31 * result + (operator?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (chargerId?.hashCode() ?: 0)
        result = 31 * result + (capabilities?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvseModel(id=$id, chargePointPublicID=$chargePointPublicID, stationID=$stationID, status=$status, isAlwaysOpen=$isAlwaysOpen, phone=$phone, authentication=$authentication, plugs=$plugs, methodsOfPayment=$methodsOfPayment, operator=$operator, externalId=$externalId, capabilities=$capabilities)"
    }


}
