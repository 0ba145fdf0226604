/*
 * Lists the two fuel kinds, DIESEL and ELECTRIC, in declaration order.
 */
package app.zentador;

public enum FuelType {
    DIESEL,
    ELECTRIC
}
