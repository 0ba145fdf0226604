/*
 * Three payment choices, whose ordinal() values 0 to 2 follow declaration order.
 */
package app.payment2;

public enum PaymentMethod {
    DEFAULT, SIBS, MBWAY
}
