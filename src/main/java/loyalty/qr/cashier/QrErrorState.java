/*
 * One shared INSTANCE of a PaymentEvent subtype that adds no fields.
 */
package loyalty.qr.cashier;

public final class QrErrorState extends PaymentEvent {
   public static final QrErrorState INSTANCE = new QrErrorState();
}
