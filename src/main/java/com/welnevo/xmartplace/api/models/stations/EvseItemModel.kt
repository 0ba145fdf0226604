/*
 * Holds a lighter charging-point record that lists PlugItemModel entries and has no external id,
 * timestamp or last-use text. Every field is private and has no accessor, so callers see the
 * decoded values only through equals, hashCode and toString. Gson sets the fields by reflection.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EvseItemModel : Serializable {

    private var id: String? = null

    @SerializedName("charge_point_public_id")
    private var chargePointPublicID: String? = null

    @SerializedName("station_id")
    private var stationID: String? = null

    private var status: EvsePlugStatus? = null

    @SerializedName("is_always_open")
    private var isAlwaysOpen: Boolean? = null

    private var phone: String? = null
    private var authentication: List<String>? = null
    private var plugs: List<PlugItemModel>? = null

    @SerializedName("methods_of_payment")
    private var methodsOfPayment: List<String>? = null
    private var operator: OperatorModel? = null

    /**
     * Compares ten fields in declaration order and stops at the first mismatch. The nested lists
     * and the operator are judged by their own equals, so two items can differ only inside a plug.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvseItemModel) return false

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

        return true
    }

    /**
     * Mirrors equals field for field so that equal items always produce the same hash. Adding a
     * field to one of the two methods without the other would break hash-based collections.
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
        return result
    }

    override fun toString(): String {
        return "EvseItemModel(id=$id, chargePointPublicID=$chargePointPublicID, stationID=$stationID, status=$status, isAlwaysOpen=$isAlwaysOpen, phone=$phone, authentication=$authentication, plugs=$plugs, methodsOfPayment=$methodsOfPayment, operator=$operator)"
    }


}
