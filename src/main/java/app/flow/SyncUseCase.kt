package app.flow

import app.http.ApiCallback
import app.network.callPayMethods
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeSibs
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Failure
import result.Success

/**
 * The use case for sync operations.
 */
internal class SyncUseCase(
    internal val repository: ApiCallback
) {
    /**
     * Sends the card for tokenisation: one reply per collection; a failed call ends the flow with
     * its error text, for the caller's catch.
     */
    operator fun invoke(body: okhttp3.RequestBody): Flow<ResponseTokenizeSibs> = flow {
        // The repository wraps the data source, which wraps the service.
        val service = (repository.target as ApiCallback).target as PayMethodsApiService
        when (val result = service.callPayMethods { tokenizeCardSibs(body) as ResponseTokenizeSibs }) {
            is Success<*> -> emit(result.data as ResponseTokenizeSibs)
            is Failure -> throw IllegalStateException(result.appError.error)
        }
    }
}
