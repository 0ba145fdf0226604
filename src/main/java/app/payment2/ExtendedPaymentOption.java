/*
 * Three shared constant instances that add nothing to PaymentOptionBase, so they are told apart
 * only by identity (==).
 */
package app.payment2;

public final class ExtendedPaymentOption extends PaymentOptionBase {

    public static final ExtendedPaymentOption directOption = new ExtendedPaymentOption();
    public static final ExtendedPaymentOption indirectOption = new ExtendedPaymentOption();
    public static final ExtendedPaymentOption fastOption = new ExtendedPaymentOption();
}
