/*
 * Turns the result of one home-screen request into LiveData updates, with the branch fixed by the
 * type code given at construction. The argument is cast to the type each code expects, so a
 * mismatch throws ClassCastException. Every error path sets promotionLiveData to true.
 */
package app.home

import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import com.welnevo.xmartplace.domain_data.HomeLoyaltyAmountData
import com.welnevo.xmartplace.ui.screen.newhome.HomeViewModel
import app.ui2.SessionManager2
import app.error.ApiError
import app.error.HttpError
import validation.Validators

class HomeViewModelCallback(private val viewModel: HomeViewModel, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (type) {
            0 -> {
                val error = any as ApiError
                viewModel.promotionLiveData.value = true
                // Only HTTP errors carry a body to parse, so other errors just set the promotion
                // flag.
                if (error is HttpError) {
                    Validators.parseErrorResponse(error.body).let {
                        viewModel.loyaltyLiveData.value = it
                    }
                }
            }
            1 -> {
                val response = any as ResponseSavingData
                // A balance of 2 with 350 points publishes 2 * 1000 + 350 = 2350.
                viewModel.secondLiveData.value = response.carrefourBalanceEur * 1000 + response.loyaltyBalancePoints
            }
            2 -> {
                any as ApiError
                viewModel.promotionLiveData.value = true
            }
            else -> {
                val response = any as ResponseGetPuntos
                if (response.response == "ok") {
                    response.data?.let {
                        val user = SessionManager2.getApp()
                        // The points are stored on the session user before the screen is updated.
                        user.loyaltyPoints = it
                        viewModel.loyaltyPointsLiveData.value = HomeLoyaltyAmountData(it.amount, it.totalBalance, it.totalAmount)
                    }
                } else {
                    viewModel.promotionLiveData.value = true
                    val errorCode = response.error?.code
                    // A null code or code "20001" is not passed on to nearestStationLiveData.
                    if (errorCode != null && errorCode != "20001") {
                        viewModel.nearestStationLiveData.value = response.error
                    }
                }
            }
        }
    }
}
