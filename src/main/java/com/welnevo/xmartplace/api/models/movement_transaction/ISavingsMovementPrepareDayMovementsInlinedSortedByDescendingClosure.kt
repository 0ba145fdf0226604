/*
 * Supplies a comparator for movement periods that matches the descending key order
 * prepareDayMovementes gets from sortedByDescending.
 */
package com.welnevo.xmartplace.api.models.movement_transaction

import com.welnevo.xmartplace.api.models.loyalty.MovementPeriodDomain

// Orders movement periods by their key month, newest first
class ISavingsMovementPrepareDayMovementsInlinedSortedByDescendingClosure<T> : Comparator<T> {
    /**
     * Passing second before first reverses compareValues; any element that is not a
     * MovementPeriodDomain throws ClassCastException.
     */
    override fun compare(first: T, second: T): Int {
        return compareValues(
            (second as MovementPeriodDomain<*>).getKeyMonth(),
            (first as MovementPeriodDomain<*>).getKeyMonth()
        )
    }
}
