/*
 * One shared INSTANCE of a field-less PaymentEvent subtype.
 */
package loyalty.qr.cashier;

public final class QrSuccessState extends PaymentEvent {
   public static final QrSuccessState INSTANCE = new QrSuccessState();
}
