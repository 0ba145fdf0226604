package app.state3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import result.ApiResultOf as ApiResult

/** The partner offer's page load: each result of the request goes on as it came. */
object WalletNavAction {
    object Success : suspend (ApiResult<*>) -> Flow<ApiResult<*>> {
        override suspend fun invoke(result: ApiResult<*>): Flow<ApiResult<*>> = flowOf(result)
    }
}
