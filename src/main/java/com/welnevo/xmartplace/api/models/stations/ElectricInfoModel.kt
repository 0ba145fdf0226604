/*
 * Carries the electrical data of a charging point as Gson fills it. Only power and powerUnity can
 * be read from outside. Amperage, voltage and powerType show up only through equals, hashCode and
 * toString.
 */
package com.welnevo.xmartplace.api.models.stations

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ElectricInfoModel : Serializable {

    var power: Double? = null

    private var amperage: Long? = null

    private var voltage: Double? = null

    @SerializedName("power_type")
    private var powerType: String? = null

    @SerializedName("power_unity")
    var powerUnity: String? = null

    /**
     * Two instances are equal only when all five fields match. Two nulls in the same field count
     * as a match, so an unset field on both sides never breaks equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElectricInfoModel) return false

        if (power != other.power) return false
        if (amperage != other.amperage) return false
        if (voltage != other.voltage) return false
        if (powerType != other.powerType) return false
        if (powerUnity != other.powerUnity) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step, so an instance with every field null hashes to exactly
        // 0.
        var result = power?.hashCode() ?: 0
        result = 31 * result + (amperage?.hashCode() ?: 0)
        result = 31 * result + (voltage?.hashCode() ?: 0)
        result = 31 * result + (powerType?.hashCode() ?: 0)
        result = 31 * result + (powerUnity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ElectricInfoModel(power=$power, amperage=$amperage, voltage=$voltage, powerType=$powerType, powerUnity=$powerUnity)"
    }


}
