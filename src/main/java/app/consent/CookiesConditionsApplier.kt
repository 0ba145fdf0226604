/*
 * Marks each of the two cookie categories accepted when its id appears among the fetched terms,
 * and returns the list as a success.
 */
package app.consent

import app.trampoline.ApiResult.Success as ResultSuccess
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import kotlin.jvm.internal.Lambda
import writer.AppPreferences

class CookiesConditionsApplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        val cookies = listOf(CookiesConditionsDomain.Technical, CookiesConditionsDomain.Analytics)
        // A failed fetch leaves both categories unaccepted instead of failing the call.
        val accepted = runCatching { AppPreferences.api.terms().elements() }.getOrDefault(emptyList())
        cookies.forEach { it.isAccepted = accepted.any { a -> a.id == it.id } }
        return ResultSuccess(cookies)
    }
}
