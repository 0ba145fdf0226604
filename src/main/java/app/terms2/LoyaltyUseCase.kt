package app.terms2

import app.base.BasePresenter
import com.welnevo.xmartplace.api.services.LoyaltyServiceII

/**
 * Use case holder to get [LoyaltyServiceII]
 */
class LoyaltyUseCase(
    val loyaltyService: LoyaltyServiceII
) : BasePresenter(5)
