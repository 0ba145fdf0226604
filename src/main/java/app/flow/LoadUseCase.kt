package app.flow

import app.http.ApiCallback
import app.network.callPayMethods
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.ResponseAddMbway
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Failure
import result.Success

/**
 * The use case for load operations
 */
internal class LoadUseCase(
    internal val repository: ApiCallback,
) {
    /**
     * Adds an MB WAY method: one reply per collection; a failed call ends the flow with its error
     * text, for the caller's catch.
     */
    operator fun invoke(body: okhttp3.RequestBody): Flow<ResponseAddMbway> = flow {
        // The repository wraps the data source, which wraps the service.
        val service = (repository.target as ApiCallback).target as PayMethodsApiService
        when (val result = service.callPayMethods { addMbway(body) as ResponseAddMbway }) {
            is Success<*> -> emit(result.data as ResponseAddMbway)
            is Failure -> throw IllegalStateException(result.appError.error)
        }
    }
}
