/*
 * Forwards the stored sign-up request to the loyalty service held by the use case and returns
 * whatever that call yields, typed only as Any.
 */
package app.terms2

import com.welnevo.xmartplace.api.requestmodels.loyalty.LoyaltySignUpV2

/**
 * Sends the loyalty sign-up request
 */
internal class LoyaltySignUpBlock(
    private val useCase: LoyaltyUseCase,
    private val signUpRequest: LoyaltySignUpV2,
) {

    suspend operator fun invoke(): Any {
        return useCase.loyaltyService.signUpV2(signUpRequest = signUpRequest)
    }
}
