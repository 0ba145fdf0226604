package app.favorite

import com.welnevo.xmartplace.api.models.error.Error
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

/**
 * The user's favourite list as FavoritePresenter.changeFavorite reads it: a station in it is
 * removed, one not in it is added. Failures are reported as FavoriteCallback reports them.
 */
class FavoriteListCallback(
    private val presenter: FavoritePresenter,
    private val userId: String,
    private val stationId: String,
    private val type: Int,
    private val ids: (Any) -> List<String>
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        (presenter.view as ErrorView?)?.apply {
            hideLoading()
            showError(Error("80001", "", ""))
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            (presenter.view as ErrorView?)?.apply {
                hideLoading()
                showError(Error(ErrorCode.TECH_ERROR.code, "", ""))
            }
            return
        }
        val add = stationId !in ids(body)
        if (type == FavoritePresenter.FAV_CHARGE) presenter.updateFavorite(userId, stationId, add)
        else presenter.addFavorite(userId, stationId, add)
    }
}
