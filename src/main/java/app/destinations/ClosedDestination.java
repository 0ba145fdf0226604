/*
 * Stateless VoucherDetailsEvent subtype whose single shared instance is INSTANCE.
 */
package app.destinations;

public final class ClosedDestination extends VoucherDetailsEvent {
    public static final ClosedDestination INSTANCE = new ClosedDestination();
}
