/*
 * Holds one unpaid transaction record as plain values, with value equality over all seven fields.
 */
package com.welnevo.xmartplace.domain_data

/**
 * Transaction data.
 */
class TransactionUnpaid(
    val id: String,
    val serialNumber: String,
    val createdDate: String,
    val rechargeTime: Int,
    val kwhConsumed: Double,
    val rate: Double,
    val amount: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionUnpaid) return false

        if (id != other.id) return false
        if (serialNumber != other.serialNumber) return false
        if (createdDate != other.createdDate) return false
        if (rechargeTime != other.rechargeTime) return false
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches how Double.hashCode treats those values, which keeps equals and hashCode
        // consistent.
        if (java.lang.Double.compare(kwhConsumed, other.kwhConsumed) != 0) return false
        if (java.lang.Double.compare(rate, other.rate) != 0) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Folds the fields with 31 in equals order. kwhConsumed and rate hash through their bit
     * patterns, so any two values that Double.compare calls equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + rechargeTime
        result = 31 * result + kwhConsumed.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionUnpaid(id=$id, serialNumber=$serialNumber, createdDate=$createdDate, rechargeTime=$rechargeTime, kwhConsumed=$kwhConsumed, rate=$rate, amount=$amount)"
    }


}
