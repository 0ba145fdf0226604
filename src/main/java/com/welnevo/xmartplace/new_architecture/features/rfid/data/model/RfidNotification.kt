/*
 * Carries one RFID push event, and its hand-written hash covers the same six properties that the
 * data-class equals compares, so equal notifications still hash alike.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.data.model

data class RfidNotification(
    val type: String,
    val objectRef: String,
    val operatorId: String,
    val rfidUid: String,
    val foreground: Boolean,
    val status: String?
) {
    // status comes before foreground in the hash and the text form
    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31: a null status adds 0, and foreground false
        // leaves the final result at 31 times the prior value.
        var result = type.hashCode()
        result = 31 * result + objectRef.hashCode()
        result = 31 * result + operatorId.hashCode()
        result = 31 * result + rfidUid.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (if (foreground) 1 else 0)
        return result
    }

    override fun toString(): String =
        "RfidNotification(type=$type, objectRef=$objectRef, operatorId=$operatorId, rfidUid=$rfidUid, status=$status, foreground=$foreground)"
}
