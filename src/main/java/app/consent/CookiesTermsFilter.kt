/*
 * Maps fetched terms to the known cookie categories by id and returns the matches as a success, in
 * the order of the terms.
 */
package app.consent

import app.trampoline.ApiResult.Success as ResultSuccess
import com.welnevo.xmartplace.domain_data.CookiesConditionsDomain
import kotlin.jvm.internal.Lambda
import writer.AppPreferences

class CookiesTermsFilter(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        val all = listOf(CookiesConditionsDomain.Technical, CookiesConditionsDomain.Analytics)
        val remote = runCatching { AppPreferences.api.terms().elements() }
            .getOrDefault(emptyList())
        // a term matching more than one cookie category is skipped
        val resolved = remote.mapNotNull { item -> all.singleOrNull { it.id == item.id } }
        return ResultSuccess(resolved)
    }
}
