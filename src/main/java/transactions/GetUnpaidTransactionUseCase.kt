package transactions

/**
 * The user's unpaid transaction (RfidUnlockViewModel): the transaction service's use case holder of
 * kind 1, which the injection creates for it; PaymentCoroutineAction runs the fetch.
 */
typealias GetUnpaidTransactionUseCase = app.transactions.PaymentSessionHolder
