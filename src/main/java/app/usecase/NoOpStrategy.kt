package app.usecase

/**
 * Use case the voucher list is given for vouchers by operator; the list loads every voucher
 * through its other use case, so nothing is called on it (the int is the merged kind, unused).
 */
class NoOpStrategy(kind: Int)
