/*
 * Exposes a LoyaltyCardService to fetches such as ClubGroupQrFetch, which read cardService.
 */
package app.promo.flow

import app.base.BasePresenter
import com.welnevo.xmartplace.api.services.LoyaltyCardService

class LoyaltyCardServiceHolder(loyaltyCardService: LoyaltyCardService) : BasePresenter(5) {

    @JvmField
    val cardService: LoyaltyCardService = loyaltyCardService
}
