package app.pellaria.refund;

/**
 * Hilt entry point used by PellaRiaRefundQrFragmentBase.inject; it has no members.
 */
public interface PellaRiaRefundQrFragmentInjector {
}
