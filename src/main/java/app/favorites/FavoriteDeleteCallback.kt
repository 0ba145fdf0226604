/*
 * Handles the reply to a favorite-delete request for the favorites list. A reply whose body says
 * "ok" removes the item at the stored position from the fragment, and any other outcome is
 * reported through onRouteError. The fragment is reached through the presenter's view cast to
 * FavoritoFragment, so a null view turns every step into a no-op. Both modes behave the same on
 * failure.
 */
package app.favorites

import app.favorite.FavoritePresenter as FavoriteListPresenter
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

class FavoriteDeleteCallback(
    private val holder: FavoriteListPresenter,
    private val removeFavoritePosition: Int,
    private val mode: Int,
) : Callback<BaseResponse?> {

    /**
     * A transport failure reports the fixed code "80001" with empty message fields, whatever the
     * mode.
     */
    override fun onFailure(call: Call<BaseResponse?>?, t: Throwable?) {
        when (mode) {
            0 -> {
                if (showLoading) {
                    (holder.view as FavoritoFragment?)?.hideLoading()
                }
                (holder.view as FavoritoFragment?)?.onRouteError(Error("80001", "", ""))
            }
            else -> {
                if (showLoading) {
                    (holder.view as FavoritoFragment?)?.hideLoading()
                }
                (holder.view as FavoritoFragment?)?.onRouteError(Error("80001", "", ""))
            }
        }
    }

    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        // mode 0 passes true to removeRoute, any other mode passes false
        when (mode) {
            0 -> {
                if (showLoading) {
                    (holder.view as FavoritoFragment?)?.hideLoading()
                }

                // An HTTP error status reports ErrorCode.TECH_ERROR with empty message fields,
                // without reading the body.
                if (response.isSuccessful) {
                    val baseResponse = response.body()

                    // equals on a null string returns false, so a missing body or a missing
                    // response field falls into the error branch, which then passes a null error.
                    if (baseResponse?.response.equals("ok")) {
                        (holder.view as FavoritoFragment?)
                            ?.removeRoute(removeFavoritePosition, true)
                    } else {
                        (holder.view as FavoritoFragment?)
                            ?.onRouteError(baseResponse?.error)
                    }
                } else {
                    (holder.view as FavoritoFragment?)
                        ?.onRouteError(Error(ErrorCode.TECH_ERROR.code, "", ""))
                }
            }

            else -> {
                if (showLoading) {
                    (holder.view as FavoritoFragment?)?.hideLoading()
                }

                if (response.isSuccessful) {
                    val baseResponse = response.body()

                    // This is the same test as in mode 0. Only the flag passed to removeRoute
                    // differs.
                    if (baseResponse?.response.equals("ok")) {
                        (holder.view as FavoritoFragment?)
                            ?.removeRoute(removeFavoritePosition, false)
                    } else {
                        (holder.view as FavoritoFragment?)
                            ?.onRouteError(baseResponse?.error)
                    }
                } else {
                    (holder.view as FavoritoFragment?)
                        ?.onRouteError(Error(ErrorCode.TECH_ERROR.code, "", ""))
                }
            }
        }
    }

    /**
     * Decides whether each handler calls hideLoading before reporting. Here it is fixed at false.
     */
    private val showLoading: Boolean = false

}
