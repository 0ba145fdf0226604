/*
 * Pairs a start date and an end date kept as strings. Equality and hashing compare the raw text,
 * so two differently formatted strings for the same day make different periods.
 */
package com.welnevo.xmartplace.domain_data

/**
 * Year Period data.
 */
class YearPeriodData(val startDate: String, val endDate: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YearPeriodData) return false

        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "YearPeriodData(startDate=$startDate, endDate=$endDate)"
    }

}
