package app.destinations

/**
 * One-off events of the vouchers-to-process screen.
 */
abstract class VouchersToProcessEvent
