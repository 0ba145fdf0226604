package promo

import app.promo.flow.LoyaltyCardUseCase
import app.trampoline.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The user's alliance cards, as LoyaltyCardUseCase.fetchLoyaltyCards asks for them (ActionRunner 15). */
class BillingDataAction(@JvmField val owner: LoyaltyCardUseCase, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /** The result as RequestCollector reads it: Success with the body, or Left with the error. */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.cardService.getCardsAlliances().fold({ ApiResult.Left(it) }, { ApiResult.Success(it) })
}
