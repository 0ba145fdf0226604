/*
 * Wraps the addMbway request in a cold flow, so the request runs only when collected, and again on
 * each collection.
 */
package app.paymethods.api

import app.http.ApiCallback
import app.network.callPayMethods
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

fun addMbwayFlow(
    apiHolder: ApiCallback,
    body: RequestBody
) = flow {
    // The cast throws ClassCastException unless apiHolder.target is a PayMethodsApiService.
    emit((apiHolder.target as PayMethodsApiService).callPayMethods { addMbway(body) })
}
