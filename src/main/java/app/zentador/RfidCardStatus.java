/*
 * Six card status values, from ACTIVATED through LOCKED_PER_FRAUD, in declaration order.
 */
package app.zentador;

public enum RfidCardStatus {
    ACTIVATED,
    DEACTIVATED,
    LOCKED,
    CANCELLED,
    REQUESTED,
    LOCKED_PER_FRAUD
}
