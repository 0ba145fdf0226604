package payment

/**
 * Paying a transaction (RfidUnlockViewModel): the transaction service with the stored user, which
 * the injection creates for it; PayTransaction runs the payment.
 */
typealias PayTransactionUseCase = app.promo.flow.LoyaltyServiceHolder
