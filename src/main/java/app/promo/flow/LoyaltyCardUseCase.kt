package app.promo.flow

import app.base.BasePresenter
import app.dradanix.nav.ActionRunner
import com.welnevo.xmartplace.api.services.LoyaltyCardService

// Every kind is set up the same way.
class LoyaltyCardUseCase(@JvmField val cardService: LoyaltyCardService, kind: Int) : BasePresenter(5) {

    /**
     * The lambda passed as error handler comes last here, unlike fetchUserCards.
     */
    fun fetchLoyaltyCards(onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        execute(ActionRunner(this, 15), onSuccess, onError)
    }
}
