/*
 * Emits Success with the stored user's gowId, or a Failure carrying UnknownError when it is null.
 * The owner cast throws if the owner is not AppPreferences.
 */
package app.profile.flow

import app.handler.DispatchHandler
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Success
import writer.AppPreferences

suspend fun FlowCollector<Any>.gowIdFlow(session: DispatchHandler) {

    (session.owner as AppPreferences).getUser().gowId?.let { accessToken ->
        emit(Success(accessToken))
    } ?: run {
        emit(Failure(UnknownError("Gow Id Not Found")))
    }

}
