package app.pellaria.refund;

/**
 * Hilt entry point used by PellaRiaRefundFinalizedFragmentBase (in no file; written as its siblings
 * PellaRiaRefundFragmentInjector and PellaRiaRefundQrFragmentInjector); it has no members.
 */
public interface PellaRiaRefundFinalizedFragmentInjector {
}
