/*
 * Always succeeds with both cookie categories, with no fetch and no acceptance state applied.
 */
package app.consent

import app.trampoline.ApiResult.Success as ResultSuccess
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultCookiesSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        val all = listOf(CookiesConditionsDomain.Technical, CookiesConditionsDomain.Analytics)
        return ResultSuccess(all)
    }

    companion object {
        /**
         * Shared instance built with arity 0, which matches the no-argument invoke.
         */
        @JvmField
        val instance = DefaultCookiesSupplier(0)
    }
}
