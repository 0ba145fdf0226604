package app.callback

import callback.RemoteCallback as ConsentFragmentComponent
import app.requests.CarrefourRepository
import app.requests.FavoriteRequestHelper
import app.requests.ProfileRepository
import app.ui.base.BaseService
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import app.base.BasePresenter
import app.saving.SavingView
import carrefour.CarrefourEnrollView
import com.welnevo.xmartplace.api.requestmodels.loyaltyCards.EnrollCarrefourRequest
import writer.AppPreferences
import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import errors.AppError
import validation.Validators
import writer.ApiClient
import retrofit2.Call

/**
 * Each constructor binds the view and picks the repository; every one passes 10 to the base
 * presenter.
 */
class RemotePresenter : BasePresenter {
    val service: BaseService

    constructor(listener: ConsentFragmentComponent) : super(listener, 10) {
        this.service = FavoriteRequestHelper()
    }

    constructor(listener: ProfileFragment) : super(listener, 10) {

        this.service = ProfileRepository()
    }


    constructor(listener: SplashFragment) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

    constructor(listener: SavingView) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

    constructor(listener: CarrefourEnrollView) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

    /**
     * Enrols the user's Club Carrefour card [cardId]; the answer goes to ApiCallback type 3 (the
     * linked card's information screen, or the error on the enrolment screen).
     */
    fun remoteStateCollabEnroll(cardId: String) {
        val userId = AppPreferences.getInstance().user.id ?: return
        (view as CarrefourEnrollView?)?.showLoading()
        val request = EnrollCarrefourRequest()
        request.card_id = cardId
        ApiClient.instance.carrefourApi.enrollCarrefour(userId, request).enqueue(ApiCallback(this, true, 3))
    }

    /**
     * The saving screen's balances (loyalty-microservice/v2/saving/{clientId}); the row count, page
     * and dates [from] and [to] go as the request's filters, and the answer or the error goes to
     * the SavingView.
     */
    fun getSavings(year: String, clientId: String, numFilas: String?, page: String?, from: String?, withLoading: Boolean, kind: Int, to: String? = null) {
        if (withLoading) (view as SavingView?)?.showLoading()
        launchBlock({ ApiClient.instance.savingApi.getSavingTransactions(clientId, numFilas ?: "", page ?: "", from, to) }, {
            if (withLoading) (view as SavingView?)?.hideLoading()
            (view as SavingView?)?.showSavings(it as ResponseSavingData?)
        }, {
            if (withLoading) (view as SavingView?)?.hideLoading()
            (view as SavingView?)?.handleError(Validators.defaultErrorResponse())
        })
    }

    companion object {
        /** The savings between two dates (the alliances screen's linked card), shown on its SavingView. */
        @JvmStatic
        fun fetchSavingTransactions(presenter: RemotePresenter, clientId: String, startDate: String, endDate: String) =
            presenter.getSavings("", clientId, null, null, startDate, true, 8, endDate)
    }

    /**
     * The loyalty points of the profile's user; the answer is kept as the presenter's state. An
     * answer with an error code, or a failed call (401 and 6000 end the session), shows its error.
     */
    fun getPoint(userId: String) = launchBlock({ ApiClient.instance.loyaltyApi.getPoint(userId) }, {
        (it as ResponseGetPuntos?)?.takeIf { points -> points.response != "ok" }?.let { points -> (view as ProfileFragment?)?.showErrorCodes(points.error) {} }
    }, { (view as ProfileFragment?)?.showAppError(it as AppError) })

    @Suppress("UNCHECKED_CAST")
    fun loadConfigPista(
       estationID: String,
        userID: String,
        withLoading: Boolean
    ) {
        // withLoading is also passed to the callback as running, so the indicator is hidden only
        // when it was shown.
        if (withLoading) {
            (view as ConsentFragmentComponent?)?.showLoading()
        }
        // Type 0 routes the reply to the ConsentFragmentComponent branches of ApiCallback.
        val callback = ApiCallback(this, withLoading, 0)
        val call =
            ApiClient.instance.evaluationRatingApi.configPista(estationID, userID)

        (call as Call<Any>).enqueue(callback)
    }
}
