/*
 * Wraps the getPayMethods query in a cold flow, forwarding scope and onlyDefaultScoped unchanged
 * each time it is collected.
 */
package app.paymethods.api

import app.http.ApiCallback
import app.network.callPayMethods
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.flow.flow

fun payMethodsFlow(
    apiHolder: ApiCallback,
    scope: String,
    onlyDefaultScoped: Boolean
) = flow {
    // The cast throws when apiHolder.target is not a PayMethodsApiService.
    emit((apiHolder.target as PayMethodsApiService).callPayMethods { getPayMethods(scope, onlyDefaultScoped) })
}
