package app.transactions

import com.welnevo.xmartplace.api.services.TransactionServiceII

/**
 * The transaction service's use cases, by kind: 0 the user's payment methods (ConsumoViewModel's
 * payMethodsUseCase), 1 the user's unpaid transaction (RfidUnlockViewModel, through PaymentCoroutineAction). The injection creates it (ViewModelSwitchProvider).
 */
class PaymentSessionHolder(val service: TransactionServiceII, val kind: Int) {
    /** Kind 0: the payment methods of [userId], tokenised ones included. */
    suspend operator fun invoke(userId: String) = service.getPayMethods(userId, true)
}
