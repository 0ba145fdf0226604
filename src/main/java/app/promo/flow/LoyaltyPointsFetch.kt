package app.promo.flow

import app.trampoline.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoyaltyPointsFetch(@JvmField val owner: LoyaltyServiceUseCase, @JvmField val userId: String) : suspend (CoroutineScope) -> Any? {
    constructor(owner: LoyaltyServiceUseCase, userId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner, userId)

    /**
     * Returns the service result as is, with no mapping.
     */
    suspend fun fetch() = owner.loyaltyService.getPoint(userId)

    /** The result as RequestCollector reads it: Success with the body, or Left with the error. */
    override suspend fun invoke(scope: CoroutineScope): Any? = fetch().fold({ ApiResult.Left(it) }, { ApiResult.Success(it) })
}
