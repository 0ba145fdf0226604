/*
 * Represents a date header row in a flattened movement list; equality, hashing and string form all
 * depend only on the date string.
 */
package com.welnevo.xmartplace.api.models.movement_transaction

class HeaderMovement(val date: String):ISavingsMovement{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderMovement) return false

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "HeaderMovement(date=$date)"
    }
}
