/*
 * Reads the stored user and returns it as a success, or returns a Left carrying the fallback mode
 * when there is none.
 */
package app.consent

import app.error.ScaleMode
import app.trampoline.ApiResult.Left
import app.trampoline.ApiResult.Success as ResultSuccess
import com.welnevo.xmartplace.api.models.user.UserM
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import writer.AppPreferences

class CurrentUserSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        // Exceptions from the read are treated like a missing user.
        val user: UserM? = runCatching { AppPreferences.getUser() }.getOrNull()
        return user?.let { ResultSuccess(it) } ?: Left(ScaleMode.FALLBACK)
    }
}
