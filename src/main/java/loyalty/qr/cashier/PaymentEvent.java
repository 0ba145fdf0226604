package loyalty.qr.cashier;

/**
 * Parent of the cashier QR screen events (loading, error, success, scanned result).
 */
public abstract class PaymentEvent {
}
