/*
 * Sends a change to the user's terms to the server and then copies the result into the locally
 * saved user. It first gets the user id by using the holder's service as a StationsRepository. It
 * then sends the change through the holder's extra as a ProfileServiceII. The holder must hold
 * those two types, or the casts throw. The stored terms are rewritten only when that call does not
 * end in a Left.
 */
package app.terms2

import app.cashier.StationsRepository
import app.error.UnknownAppError
import app.error.UserError
import app.promo.flow.LoyaltyServiceHolder
import app.trampoline.ApiResult
import app.user.GetUserParams
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.requestmodels.term.TermV2Change
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponseII
import com.welnevo.xmartplace.api.services.ProfileServiceII
import com.welnevo.xmartplace.domain_data.TermV2Domain
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import writer.AppPreferences

/**
 * Service call to update Terms
 */
class UpdateTermsBlock(
    private val useCase: LoyaltyServiceHolder,
    private val change: TermV2Change,
    private val currentTerms: Map<String, Boolean>
) {

    suspend operator fun invoke(): ApiResult<Any> {
        // Resumes with the user's id, or with null when the user could not be loaded
        val id: String? = suspendCoroutine { continuation ->
            (useCase.service as StationsRepository).execute(
                GetUserParams(0),
                { user -> continuation.resume((user as UserM?)?.id) },
                { continuation.resume(null) },
            )
        }
        if (id == null) return ApiResult.Left(UserError.NoUserId)
        val response: ApiResult<Any> = (useCase.extra as ProfileServiceII).setTermsV2(id, change).run {
            when (this) {
                is ApiResult.Success -> (value as BaseResponseII).run {
                    // A response that reports its own error becomes a Left here, and the check
                    // below returns it without touching local data.
                    if (this.getError() != null) ApiResult.Left(UnknownAppError(Throwable("Unhandled error")))
                    else ApiResult.Success(this)
                }
                is ApiResult.Left -> error.run {
                    // An UnknownAppError raised by the call counts as success and carries the
                    // changed terms, so the local update still runs. Any other error is returned.
                    when (this) {
                        is UnknownAppError -> ApiResult.Success(change.terms)
                        else -> ApiResult.Left(this)
                    }
                }
            }
        }
        if (response is ApiResult.Left) return response
        AppPreferences.loadUser().apply {
            // Every stored term is mapped to true, and currentTerms overrides entries with the
            // same uuid. Only true entries are kept. For example, stored {a} with currentTerms
            // {a=false, b=true} saves only b, each term rebuilt from its key alone.
            this.termsV2 = (this.termsV2 ?: emptyList()).associate(TermToPairMapper).plus(this@UpdateTermsBlock.currentTerms).filter { it.value == true }.map {
                TermV2Domain(null, it.key, null, null, null, null, null, null, 0, null)
            }
            AppPreferences.saveUser(this)
        }
        return ApiResult.Success(currentTerms)
    }

}
