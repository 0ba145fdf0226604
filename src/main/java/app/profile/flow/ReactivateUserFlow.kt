/*
 * Runs user reactivation through callProfile and turns the outcome into one emitted Success or
 * Failure, passing on any failure's appError unchanged.
 */
package app.profile.flow

import app.milestones.detail.ProfileDataSource
import app.network.callProfile
import errors.NetworkError
import retrofit2.Response
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Success

suspend fun FlowCollector<Any>.reactivateUserFlow(context: ProfileDataSource) {
    context.service.callProfile {
        reactivateUserBlock(context)
    }.let {
        when (it) {
            is Success<*> -> {
                val response = it.data as Response<*>
                if (response.isSuccessful) {
                    // A successful response with no body emits Success(Unit) and returns, so
                    // exactly one value is emitted either way. A non-2xx response emits a
                    // NetworkError failure.
                    emit(Success(response.body() ?: return emit(Success(Unit))))
                } else {
                    emit(Failure(NetworkError("")))
                }
            }

            is Failure -> {
                emit(Failure(it.appError))
            }
        }
    }
}
