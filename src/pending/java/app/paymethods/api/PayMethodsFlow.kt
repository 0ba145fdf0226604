package app.paymethods.api

import app.http.ApiCallback
import app.network.callPayMethods
import kotlinx.coroutines.flow.flow

/**
 * Cold flow; scope and onlyDefaultScoped are passed through unchanged to getPayMethods.
 */
fun payMethodsFlow(
    apiHolder: ApiCallback,
    scope: String,
    onlyDefaultScoped: Boolean
) = flow {
    emit(callPayMethods(apiHolder.service) { getPayMethods(scope, onlyDefaultScoped) })
}
