package app.pellaria.refund;

/**
 * Dagger Hilt entry point for PellaRiaRefundFragment.
 *
 */
public interface PellaRiaRefundFragmentInjector {
}
