package loyalty

import app.base.BasePresenter
import com.welnevo.xmartplace.api.services.SavingServiceII

// The variant argument does not change how the loader is built.
class LoyaltyTransactionsLoader(val savingService: SavingServiceII, variant: Int) : BasePresenter(5) {
    /**
     * The result of fetchAllLoyaltyTransactions goes to onSuccess and errors go to onError. Note
     * that launchBlock takes onSuccess before onError, the reverse of this method's parameter
     * order.
     */
    fun fetchTransactions(onError: (Any?) -> Unit, onSuccess: (Any?) -> Unit) {
        launchBlock({
            fetchAllLoyaltyTransactions()
        }, onSuccess, onError)
    }
}
