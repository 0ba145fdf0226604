/*
 * A single shared INSTANCE of a PaymentState subtype with no fields of its own.
 */
package loyalty.qr.cashier;

public final class QrInitialStateInstance extends PaymentState {
   public static final QrInitialStateInstance INSTANCE = new QrInitialStateInstance();
}
