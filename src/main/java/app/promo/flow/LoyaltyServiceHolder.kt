/*
 * Pairs a service with an extra value for the fetch classes, which cast both according to the
 * constructor that built the holder. The card-service form carries a bin list for
 * LoyaltyDataLookup. The loyalty and transaction forms carry the user read from AppPreferences.
 * The terms form carries the profile service.
 */
package app.promo.flow

import app.base.BasePresenter
import app.terms2.UpdateTermsBlock
import com.welnevo.xmartplace.api.requestmodels.term.TermV2Change
import com.welnevo.xmartplace.api.requestmodels.term.TermV2ChangeItem
import com.welnevo.xmartplace.api.services.LoyaltyCardService
import com.welnevo.xmartplace.api.services.LoyaltyServiceII
import com.welnevo.xmartplace.api.services.ProfileServiceII
import com.welnevo.xmartplace.api.services.TransactionServiceII
import writer.AppPreferences

class LoyaltyServiceHolder : BasePresenter {

    /**
     * Typed Any, so each reader casts it to what its constructor stored, and a holder must only
     * reach fetches that expect that form.
     */
    @JvmField
    val service: Any

    @JvmField
    val extra: Any

    constructor(loyaltyCardService: LoyaltyCardService) : super(5) {
        service = loyaltyCardService
        // The values that LoyaltyDataLookup checks each card's bin against.
        extra = listOf(903472, 903470)
    }

    constructor(loyaltyService: LoyaltyServiceII) : super(5) {
        service = loyaltyService
        // The user is read once, when the holder is built.
        extra = AppPreferences.getUser()
    }

    /** The terms saver (TermsV2ViewModel): the user use case, with the profile service that stores the terms. */
    constructor(getUserUseCase: app.cashier.StationsRepository, profileService: ProfileServiceII) : super(5) {
        service = getUserUseCase
        // Here extra is the profile service, not a user or a bin list.
        extra = profileService
    }

    /** Saves the terms (uuid to accepted) through UpdateTermsBlock; onSuccess gets the saved map. */
    fun execute(terms: Map<String, Boolean>, onError: (Any?) -> Unit, onSuccess: (Any?) -> Unit) =
        launchBlock({ UpdateTermsBlock(this, TermV2Change(ArrayList(terms.map { TermV2ChangeItem(it.key, it.value) })), terms)() }, onSuccess, onError)

    constructor(transactionServiceII: TransactionServiceII) : super(5) {
        service = transactionServiceII
        // As in the LoyaltyServiceII form, extra is the user read at construction.
        extra = AppPreferences.getUser()
    }
}
