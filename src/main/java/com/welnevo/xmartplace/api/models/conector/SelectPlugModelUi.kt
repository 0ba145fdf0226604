/*
 * Holds one charging plug's display data for a selection list, plus a mutable selection flag.
 * Equality, hash code and text form are written out by hand over all eleven properties, including
 * the flag, so two plugs with identical data are unequal when only one is selected.
 */
package com.welnevo.xmartplace.api.models.conector

import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus
import com.welnevo.xmartplace.api.models.stations.OperatorModel

/**
 * UI model for a selectable charging plug.
 */
class SelectPlugModelUi(
    val identifier: String?,
    val locationId: String?,
    val chargePointType: Long?,
    val type: String?,
    val name: String,
    val price: String?,
    val status: EvsePlugStatus?,
    val evseId: String?,
    val operator: OperatorModel?,
    val isPT: Boolean,
) {
    /**
     * Part of equals and hashCode, so toggling it while the instance sits in a hash-based set or
     * map key leaves it filed under its old hash.
     */
    var isSelected = false

    /**
     * Compares properties in declaration order and returns false at the first difference; nullable
     * ones use Kotlin's null-safe ==, so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectPlugModelUi) {
            return false
        }
        if (identifier != other.identifier) {
            return false
        }
        if (locationId != other.locationId) {
            return false
        }
        if (chargePointType != other.chargePointType) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (price != other.price) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (evseId != other.evseId) {
            return false
        }
        if (operator != other.operator) {
            return false
        }
        if (isSelected != other.isSelected) {
            return false
        }
        return isPT == other.isPT
    }

    /**
     * Folds the same fields as equals with the 31 multiplier, nulls as 0 and booleans as 1 or 0;
     * all nulls, an empty name and both flags false give 0.
     */
    override fun hashCode(): Int {
        var result = identifier?.hashCode() ?: 0
        result = result * 31 + (locationId?.hashCode() ?: 0)
        result = result * 31 + (chargePointType?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + name.hashCode()
        result = result * 31 + (price?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        result = result * 31 + (evseId?.hashCode() ?: 0)
        result = result * 31 + (operator?.hashCode() ?: 0)
        result = result * 31 + (if (isSelected) 1 else 0)
        result = result * 31 + (if (isPT) 1 else 0)
        return result
    }

    override fun toString(): String =
        "SelectPlugModelUi(identifier=$identifier, locationId=$locationId, chargePointType=$chargePointType, " +
            "type=$type, name=$name, price=$price, status=$status, evseId=$evseId, operator=$operator, " +
            "isSelected=$isSelected, isPT=$isPT)"
}
