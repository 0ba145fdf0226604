package partners

import app.partner.vip.PartnerServiceHolder
import app.partner.vip.VipDistrictLeadFetcher
import app.trampoline.ApiResult
import arrow.core.Either
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that LambdaDispatcher kind 10 runs for CarruselViewModel: fetches the VIP district lead
 * through the holder's PartnerService and hands it on as the ApiResult that BasePresenter.execute reads.
 */
internal class PartnerServiceBlock(
    private val holder: PartnerServiceHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ApiResult<Any?> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Any?> =
        when (val result = VipDistrictLeadFetcher(holder).fetch()) {
            is Either.Right -> ApiResult.Success(result.value)
            is Either.Left -> ApiResult.Left(result.value)
        }
}
