package app.promo.flow

import app.base.BasePresenter
import app.dradanix.nav.ActionRunner
import com.welnevo.xmartplace.api.services.LoyaltyCardService
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.PutActiveCardData

// Every kind is set up the same way.
class LoyaltyCardUseCase(@JvmField val cardService: LoyaltyCardService, kind: Int) : BasePresenter(5) {

    /**
     * The lambda passed as error handler comes last here, unlike fetchUserCards.
     */
    fun fetchLoyaltyCards(onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        execute(ActionRunner(this, 15), onSuccess, onError)
    }

    /** Turns an alliance card on or off; the answer comes back on the main thread. */
    fun invoke(cardId: String, cardStatus: String, onSuccess: (PutActiveCardData) -> Unit, onError: (Any?) -> Unit) {
        launchBlock({ cardService.putActiveCard(cardId, cardStatus) }, { onSuccess(it as PutActiveCardData) }, onError)
    }
}
