package app.user

import app.error.UserError
import app.trampoline.ApiResult
import writer.AppPreferences

/** The get-user use case's request (UpdateTermsBlock): the stored user, or UserError.NoUserId when none is stored. */
class GetUserParams(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = AppPreferences.getUserM()?.let { ApiResult.Success(it) } ?: ApiResult.Left(UserError.NoUserId)
}
