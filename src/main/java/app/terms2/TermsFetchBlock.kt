/*
 * Turns a callback-based user lookup through a StationsRepository into a suspending call that
 * reports the user's terms. Each callback resumes the continuation once.
 */
package app.terms2

import app.cashier.StationsRepository
import app.error.UserError
import app.trampoline.ApiResult
import app.user.GetUserParams
import com.welnevo.xmartplace.api.models.user.UserM
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class TermsFetchBlock(
    private val useCase: TermsUseCase,
) {

    suspend operator fun invoke(): ApiResult<Any> {
        // Resumes with the user's terms, or with null when the user could not be loaded
        val terms: List<*>? = suspendCoroutine { continuation ->
            (useCase.dependency as StationsRepository).execute(
                GetUserParams(0),
                { user -> continuation.resume((user as UserM?)?.termsV2) },
                { continuation.resume(null) },
            )
        }
        // A loaded user whose termsV2 is null is reported as NoTerms, the same as a failed lookup.
        // An empty list still counts as Success.
        return if (terms != null) {
            ApiResult.Success(terms)
        } else ApiResult.Left(UserError.NoTerms)
    }

}
