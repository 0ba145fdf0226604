package app.paymethods.api

import app.http.ApiCallback
import app.network.callPayMethods
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

/**
 * Cold flow; each collection sends the favorite request again, emitting one result.
 */
fun makeFavoriteFlow(
    apiHolder: ApiCallback,
    body: RequestBody
) = flow {
    emit(callPayMethods(apiHolder.service) { makeFavoritePaymentMethod(body) })
}
