/*
 * Tells apart the two buttons used as keys in error-event lookups.
 */
package app.addcard;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY;
}
