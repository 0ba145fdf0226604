package app.callback

import app.requests.CarrefourRepository
import app.requests.ProfileRepository
import app.ui.base.BaseService
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import app.base.BasePresenter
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


    constructor(listener: SplashFragment) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

    /** The loyalty points of the profile's user; the answer is kept as the presenter's state. */
    fun getPoint(userId: String) = launchBlock({ ApiClient.instance.loyaltyApi.getPoint(userId) }, {}, {})
}
