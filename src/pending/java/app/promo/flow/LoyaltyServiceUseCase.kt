package app.promo.flow

import app.base.BasePresenter
import app.station.dialog.DialogActionLambda
import com.welnevo.xmartplace.api.services.LoyaltyServiceII

// Every kind is set up the same way.
class LoyaltyServiceUseCase(@JvmField val loyaltyService: LoyaltyServiceII, kind: Int) : BasePresenter(5) {

    /**
     * The lambda passed as error handler comes first here, unlike fetchLoyaltyCards.
     */
    fun fetchUserCards(userId: String, onError: (Any?) -> Unit, onSuccess: (Any?) -> Unit) {
        execute(DialogActionLambda(5, this, userId), onSuccess, onError)
    }
}
