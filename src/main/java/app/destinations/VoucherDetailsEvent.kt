package app.destinations

/**
 * One-off events of the voucher details screen. Abstract rather than sealed, so that the Java
 * singletons beside it (ClosedDestination) can extend it.
 */
abstract class VoucherDetailsEvent
