/*
 * Names the four input fields of the card entry form.
 */
package app.addcard;

public enum CardField {
    CREDIT_CARD,
    EXPIRATION_DATE,
    HOLDER_NAME,
    CCV;
}
