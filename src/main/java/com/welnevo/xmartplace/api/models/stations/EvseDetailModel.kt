/*
 * Describes one charging point in detail, decoded by Gson from snake_case JSON keys, including its
 * plug list, operator and last-use text. Equality is deep: equals compares all thirteen fields and
 * leaves the lists and the operator to their own equals methods. hashCode mixes the same thirteen
 * fields in the same order, so equal objects always hash alike. Several fields are private and
 * have no accessors, so their values surface only through toString and these comparisons.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EvseDetailModel : Serializable {

    var id: String? = null

    @SerializedName("charge_point_public_id")
    private var chargePointPublicID: String? = null

    @SerializedName("station_id")
    private var stationID: String? = null

    var status: EvsePlugStatus? = null

    @SerializedName("is_always_open")
    var isAlwaysOpen: Boolean? = null

    private var phone: String? = null
    private var authentication: List<String>? = null
    /**
     * List equality goes element by element in order. The same plugs in a different order make two
     * models unequal and usually change the hash.
     */
    var plugs: List<PlugDetailModel>? = null

    @SerializedName("methods_of_payment")
    private var methodsOfPayment: List<String>? = null
    var operator: OperatorModel? = null

    @SerializedName("external_id")
    var externalId: String? = null

    @SerializedName("last_transaction_timestamp")
    private var lastTransactionTimestamp: Long = 0

    @SerializedName("last_use_text")
    var lastUse: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvseDetailModel) return false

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
        if (lastTransactionTimestamp != other.lastTransactionTimestamp) return false
        if (lastUse != other.lastUse) return false

        return true
    }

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
        // There is no null check here because the timestamp can never be null, unlike every other
        // field in this hash.
        result = 31 * result + lastTransactionTimestamp.hashCode()
        result = 31 * result + (lastUse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvseDetailModel(id=$id, chargePointPublicID=$chargePointPublicID, stationID=$stationID, status=$status, isAlwaysOpen=$isAlwaysOpen, phone=$phone, authentication=$authentication, plugs=$plugs, methodsOfPayment=$methodsOfPayment, operator=$operator, externalId=$externalId, lastTransactionTimestamp=$lastTransactionTimestamp, lastUse=$lastUse)"
    }


}
