package app.charge

import app.trampoline.ApiResult
import app.transactions.ChargeStartUseCase
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody
import writer.ApiClient

/** The charge start request, as RequestCollector reads it: Success with the answer, or Left with the failure. */
class StartChargeSession(@JvmField val owner: ChargeStartUseCase, @JvmField val body: RequestBody) : suspend (CoroutineScope) -> Any? {
    constructor(owner: ChargeStartUseCase, body: RequestBody, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner, body)

    override suspend fun invoke(scope: CoroutineScope): Any? =
        try { ApiResult.Success(ApiClient.evteRoApi.chargeStartSibs(body) as ResponseChargeStart) } catch (e: Exception) { ApiResult.Left(e) }
}
