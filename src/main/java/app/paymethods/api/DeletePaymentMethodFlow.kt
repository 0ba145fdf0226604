/*
 * Wraps the deletePaymentMethod request in a cold flow, so nothing is sent until collection, and
 * each collection repeats it.
 */
package app.paymethods.api

import app.http.ApiCallback
import app.network.callPayMethods
import com.welnevo.xmartplace.new_architecture.features.pay_methods.data.PayMethodsApiService
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

fun deletePaymentMethodFlow(
    apiHolder: ApiCallback,
    body: RequestBody
) = flow {
    // The body is passed unchanged, and a target of any other type fails the cast.
    emit((apiHolder.target as PayMethodsApiService).callPayMethods { deletePaymentMethod(body) })
}
