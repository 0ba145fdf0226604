package com.welnevo.xmartplace.api.responsemodels.cards.mbway.status

/**
 * The MB WAY mandate's state: status.code is the mandate status ("PEND", "ACTV", ...), status.amount
 * what is left of its limit.
 */
data class Data(val status: Status, val mandate: Mandate) {
    data class Status(val code: String, val amount: Double)
}
