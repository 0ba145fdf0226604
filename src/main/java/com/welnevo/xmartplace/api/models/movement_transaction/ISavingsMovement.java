/*
 * Declares no members, so implementing it only marks a class as a savings movement type.
 */
package com.welnevo.xmartplace.api.models.movement_transaction;

public interface ISavingsMovement {
}
