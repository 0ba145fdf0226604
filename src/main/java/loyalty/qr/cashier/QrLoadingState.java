/*
 * A single shared INSTANCE of a PaymentEvent subtype that declares no fields.
 */
package loyalty.qr.cashier;

public final class QrLoadingState extends PaymentEvent {
   public static final QrLoadingState INSTANCE = new QrLoadingState();
}
