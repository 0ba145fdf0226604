/*
 * Enum of two service kinds, with an empty constructor and no fields.
 */
package app.session;

public enum ServiceType {
    CHARGE,
    REFUEL;

    ServiceType() {
    }
}
