/*
 * Three shared constant instances that add no fields to WsAuthEvent, so they differ only by
 * reference.
 */
package app.payment2;

public final class BasicPaymentOption extends WsAuthEvent {

    public static final BasicPaymentOption standardOption = new BasicPaymentOption();
    public static final BasicPaymentOption sibsOption = new BasicPaymentOption();
    public static final BasicPaymentOption mbwayOption = new BasicPaymentOption();
}
