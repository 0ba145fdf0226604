/*
 * Retrofit callback for a favourite request that hides the presenter view's loading before
 * reporting any outcome on the view cast to ErrorView. Nothing happens when the view is null.
 */
package app.favorite

import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

class FavoriteCallback constructor(
    private val presenter: app.base.BasePresenter,
    private val stationId: String,
    private val isFavorite: Boolean,
    private val type: Int = 0
) : Callback<BaseResponse> {
    /**
     * Network or conversion failures map to error code 80001; loading is hidden on this path too.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        (presenter.view as ErrorView?)?.apply {
            hideLoading()
            showError(Error("80001", "", ""))
        }
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        (presenter.view as ErrorView?)?.apply {
            hideLoading()
            if (response.isSuccessful) {
                // A 2xx reply whose response is not "ok", or that has no body, passes the body's
                // error to showError, and that error may be null. Non-2xx codes use TECH_ERROR
                // instead.
                if (response.body()?.response == "ok") {
                    showMessage(stationId, isFavorite)
                } else showError(response.body()?.error)
            } else showError(Error(ErrorCode.TECH_ERROR.code, "", ""))
        }
    }
}
