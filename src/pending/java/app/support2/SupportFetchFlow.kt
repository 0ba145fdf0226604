/*
 * Sends a support request through the holder's support service and emits Success with Unit when
 * the response is successful. Otherwise it emits a Failure carrying an UnknownError. The service
 * must be a SupportApiService, or the cast throws before anything is emitted.
 */
package app.support2

import app.support.SupportRequest
import com.welnevo.xmartplace.new_architecture.features.support.data.SupportApiService
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure
import result.Success
import services.ServiceHolder

internal suspend fun FlowCollector<ApiResult>.supportFetchFlow(
    holder: ServiceHolder,
    request: SupportRequest
) {
    val supportService = holder.supportService as SupportApiService
    val response = supportService.supportService(request)

    if (response.isSuccessful) {
        emit(
            Success(
                Unit
            )
        )
    } else {
        emit(Failure(UnknownError("Support service error")))
    }
}
