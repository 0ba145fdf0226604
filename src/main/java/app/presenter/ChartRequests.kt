package app.presenter

import app.base.BasePresenter
import app.ui.base.LoadingView
import com.google.gson.Gson
import com.welnevo.xmartplace.api.requestmodels.remote.StopRemoteRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import writer.ApiClient

/** The requests ChartPresenter sends (suspend calls of the app's API client). */
object ChartRequests {
    /** Sends the stop; its answer hides the loader the screen showed for it (the status socket reports the stopped charge). */
    @JvmStatic
    fun stopCharge(presenter: BasePresenter, request: StopRemoteRequest) = presenter.launchBlock(
        { runCatching { ApiClient.evteRoApi.chargeStop(Gson().toJson(request).toRequestBody("application/json".toMediaType())) }.getOrNull() },
        { (presenter.view as? LoadingView)?.hideLoading() }, { (presenter.view as? LoadingView)?.hideLoading() },
    )
}
