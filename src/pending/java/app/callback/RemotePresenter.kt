package app.callback

import callback.RemoteCallback as ConsentFragmentComponent
import app.requests.CarrefourRepository
import app.requests.FavoriteRequestHelper
import app.requests.ProfileRepository
import app.saving.SavingView
import app.ui.base.BaseService
import carrefour.CarrefourEnrollView
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import app.base.BasePresenter
import retrofit2.Call
import writer.ApiClient

/**
 * Each constructor binds the view and picks the repository; every one passes 10 to the base
 * presenter.
 */
class RemotePresenter : BasePresenter {
    val service: BaseService

    constructor(listener: ProfileFragment) : super(listener, 10) {

        this.service = ProfileRepository()
    }


    constructor(listener: ConsentFragmentComponent) : super(listener, 10) {
        this.service = FavoriteRequestHelper()
    }

    constructor(listener: CarrefourEnrollView) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

    constructor(listener: SavingView) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

    constructor(listener: SplashFragment) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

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

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fetchSavingTransactions(
            presenter: RemotePresenter,
            clientId: String,
            startDate: String,
            endDate: String
        ) {
            (presenter.view as SavingView?)?.showLoading()

            // Type 8 has no own branch and falls to the default one, which treats the view as
            // SavingView; running is true because loading was always shown above.
            val callback = ApiCallback(presenter, true, 8)
            val call = ApiClient.instance.savingApi.getSavingTransactions(clientId, startDate, endDate)

            // La llamada se ejecuta de forma asíncrona.
            (call as Call<Any>).enqueue(callback)
        }
    }
}
