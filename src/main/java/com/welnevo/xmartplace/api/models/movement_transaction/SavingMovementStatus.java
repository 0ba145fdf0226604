/*
 * Gives the four states a savings movement can take, including an explicit EMPTY_STATUS value.
 */
package com.welnevo.xmartplace.api.models.movement_transaction;

public enum SavingMovementStatus {

    ACCEPTED, PENDING, CANCELED, EMPTY_STATUS
}
