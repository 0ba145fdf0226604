package app.promo.flow

import app.base.BasePresenter
import com.welnevo.xmartplace.api.services.LoyaltyCardService

/**
 * Use case holder of the loyalty QR (the club card's code): the loyalty card service and the
 * holder of the loyalty service, which the QR screens fetch it through.
 */
class StationCacheState(
    @JvmField val loyaltyCardService: LoyaltyCardService,
    @JvmField val loyaltyServiceHolder: LoyaltyServiceHolder,
) : BasePresenter(5)
