package app.promo.flow

import app.trampoline.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CardsAllianceFetch(@JvmField val owner: LoyaltyCardUseCase) : suspend (CoroutineScope) -> Any? {
    constructor(owner: LoyaltyCardUseCase, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    /**
     * Returns the service result as is, with no mapping.
     */
    suspend fun fetch() = owner.cardService.getCardsAlliances()

    /** The result as RequestCollector reads it: Success with the body, or Left with the error. */
    override suspend fun invoke(scope: CoroutineScope): Any? = fetch().fold({ ApiResult.Left(it) }, { ApiResult.Success(it) })
}
