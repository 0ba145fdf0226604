/*
 * Reports the result of a pathing save request to the RouteAliasDialog held as the repository's
 * view. A network failure or non-2xx status shows a fixed error. A body whose response is "ok"
 * hands the route ID to the dialog's save listener and closes it, and any other body shows its own
 * error. Each step casts the view again, so a null view silently skips that step.
 */
package app.pathing

import app.dialog2.RouteAliasDialog

import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.pathing.ResponsePathing
import com.welnevo.xmartplace.api.responsemodels.pathing.ResponsePathingData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

// Every kind handles the response the same way.
class PathingCallback(val holder: PathingRepository, val showLoading: Boolean, val kind: Int) : Callback<ResponsePathing>{
    override fun onFailure(call: Call<ResponsePathing>, t: Throwable) {
        (holder.view as RouteAliasDialog?)?.showError(Error("80001", "", ""))
    }

    override fun onResponse(call: Call<ResponsePathing>, response: Response<ResponsePathing>) {
        if (showLoading) (holder.view as RouteAliasDialog?)?.hideLoading()

        if (response.isSuccessful) {
            // A 2xx status is not enough, because the body must also say "ok". A null body falls
            // to the else branch and passes a null error.
            if(response.body()?.response == "ok") {
                (holder.view as RouteAliasDialog?)?.run {
                    val data: ResponsePathingData? = response.body()?.data
                    if (data != null) {
                        // The route ID is passed on only when data is present.
                        onSaveListener.invoke(data.routeID)
                    }
                    // The dialog closes even when data is null.
                    dismiss()
                }
            } else {
                (holder.view as RouteAliasDialog?)?.showError(response.body()?.error)
            }
        } else {
            (holder.view as RouteAliasDialog?)?.showError(Error(ErrorCode.TECH_ERROR.code, "", ""))
        }
    }

}
