package cookiesacceptance

import app.promo.flow.LoyaltyServiceHolder
import com.welnevo.xmartplace.api.requestmodels.term.TermV2Change
import com.welnevo.xmartplace.api.services.ProfileServiceII
import kotlinx.coroutines.runBlocking
import writer.AppPreferences

/** The older terms view model's cookie saver: the register TermsV2ViewModel's TermsUseCase built on the context. */
typealias SaveCookiesAcceptanceUseCase = app.terms2.TermsUseCase

/**
 * The older terms view model's save of the accepted terms (kind 4): [request] goes to the profile
 * service for the stored user, as the register view model's saveTerms sends it; [termsUuid] is
 * what the request was built from.
 */
class RequestBlock(
    private val useCase: LoyaltyServiceHolder,
    private val request: TermV2Change,
    private val termsUuid: Map<String, Boolean>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = runBlocking {
        (useCase.extra as ProfileServiceII).setTermsV2(AppPreferences.getUser().id.orEmpty(), request)
    }
}
