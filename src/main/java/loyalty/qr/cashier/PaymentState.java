package loyalty.qr.cashier;

/**
 * Parent of the cashier QR screen states (initial, cashier payment, refund).
 */
public abstract class PaymentState {
}
