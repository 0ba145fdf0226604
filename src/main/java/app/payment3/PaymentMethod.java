/*
 * Two-constant enumeration of payment methods whose constants carry no data or behavior.
 */
package app.payment3;

public enum PaymentMethod {
    PellaRia,
    QrPayment;

    private PaymentMethod() {
    }
}
