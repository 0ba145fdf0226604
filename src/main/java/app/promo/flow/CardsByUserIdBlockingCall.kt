/*
 * Fetches a user's loyalty cards synchronously: the id goes into a user-id request, which is
 * turned into a request body and sent through LoyaltyCardsFetch.
 */
package app.promo.flow

import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.base.UserIdRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import arrow.core.Either
import kotlinx.coroutines.runBlocking

class CardsByUserIdBlockingCall(@JvmField val id: String, @JvmField val useCase: LoyaltyServiceUseCase) {
    /**
     * runBlocking holds the calling thread until the reply's Either comes back, and that Either is
     * returned unchanged.
     */
    operator fun invoke(): Either<*, *> = runBlocking {
        LoyaltyCardsFetch(
            useCase,
            RequestGenerator(
                BaseRequest(
                    UserIdRequest().also {
                        it.user.setId(id)
                    })
            ).let {
                BodyGenerator.toRequestBody(it)
            }).fetch()
    }
}
