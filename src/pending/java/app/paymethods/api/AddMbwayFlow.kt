package app.paymethods.api

import app.http.ApiCallback
import app.network.callPayMethods
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

/**
 * Cold flow: the request runs again on each collection, and emits exactly one result.
 */
fun addMbwayFlow(
    apiHolder: ApiCallback,
    body: RequestBody
) = flow {
    emit(callPayMethods(apiHolder.service) { addMbway(body) })
}
