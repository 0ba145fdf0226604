/*
 * Handles the reply to a user-route save request for the route dialog reached through the
 * presenter's view. Loading is hidden first. An "ok" body then gives the dialog's route the id -1,
 * passes it to onSaved and closes the dialog, while transport failures, HTTP errors and other
 * bodies go to showError. The two modes differ only in how the ok test is written and give the
 * same outcome for every reply.
 */
package app.favorites

import app.dialog2.UserRouteDialog
import app.routes.UserRoutePresenter
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

class RouteSaveCallback(
    private val holder: UserRoutePresenter,
    private val routeId: Int,
    private val mode: Int,
) : Callback<BaseResponse> {

    /**
     * Transport failures report the fixed code "80001" with empty message fields.
     */
    override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {
        when (mode) {
            0 -> {
                if (showLoading) {
                    (holder.view as UserRouteDialog?)?.hideLoading()
                }
                (holder.view as UserRouteDialog?)?.showError(Error("80001", "", ""))
            }

            else -> {
                if (showLoading) {
                    (holder.view as UserRouteDialog?)?.hideLoading()
                }
                (holder.view as UserRouteDialog?)?.showError(Error("80001", "", ""))
            }
        }
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        when (mode) {
            0 -> {
                if (showLoading) {
                    (holder.view as UserRouteDialog?)?.hideLoading()
                }

                if (response.isSuccessful) {
                    val baseResponse = response.body()

                    // A null body counts as not ok, and showError then receives null as its error.
                    when (baseResponse != null && baseResponse.response == "ok") {
                        true -> {
                            (holder.view as UserRouteDialog?)?.run {
                                // also returns the same object, so the id of -1 is written into
                                // the dialog's own route before that route goes to onSaved.
                                val saved = route.also { it.id = -1 }
                                onSaved(saved)
                                // dismiss runs after onSaved, so the listener is called before the
                                // dialog closes.
                                dismiss()
                            }
                        }
                        false -> {
                            (holder.view as UserRouteDialog?)?.showError(baseResponse?.error)
                        }
                    }
                } else {
                    (holder.view as UserRouteDialog?)?.showError(
                        Error(ErrorCode.TECH_ERROR.code, "", "")
                    )
                }
            }

            else -> {
                if (showLoading) {
                    (holder.view as UserRouteDialog?)?.hideLoading()
                }

                if (response.isSuccessful) {
                    val baseResponse = response.body()

                    // With a null body, the safe call yields null, which is not equal to "ok", so
                    // this test matches the explicit null check in mode 0.
                    when (baseResponse?.response == "ok") {
                        true -> {
                            (holder.view as UserRouteDialog?)?.run {
                                val saved = route.also { it.id = -1 }
                                onSaved(saved)
                                dismiss()
                            }
                        }
                        false -> {
                            (holder.view as UserRouteDialog?)
                                ?.showError(baseResponse?.error)
                        }
                    }
                } else {
                    (holder.view as UserRouteDialog?)
                        ?.showError(Error(ErrorCode.TECH_ERROR.code, "", ""))
                }
            }
        }
    }

    /**
     * Fixed at true, so every handler calls hideLoading on the dialog before reporting the result.
     */
    private val showLoading: Boolean = true

}
