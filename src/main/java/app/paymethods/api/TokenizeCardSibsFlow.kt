/*
 * Wraps the tokenizeCardSibs request in a cold flow, so the body is sent only on collection, once
 * per collector.
 */
package app.paymethods.api

import app.http.ApiCallback
import app.network.callPayMethods
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

fun tokenizeCardSibsFlow(
    apiHolder: ApiCallback,
    body: RequestBody
) = flow {
    // The cast throws ClassCastException for a target of any other type.
    emit((apiHolder.target as PayMethodsApiService).callPayMethods { tokenizeCardSibs(body) })
}
