package connection

import app.card.options.CardOptionsPresenter
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.perfilpago.ResponsePerilPagoM
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

/**
 * The answer to updating the billing data screen's profile (kind 29): the profile keeps its id,
 * so the completed dialog gets none. Network failure shows error 80001, a non-2xx answer 80002.
 */
class RequestCallback(val presenter: CardOptionsPresenter, val kind: Int) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        val view = presenter.view as DatosFacturaFragment? ?: return
        view.hideLoading()
        view.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val view = presenter.view as DatosFacturaFragment? ?: return
        view.hideLoading()
        val body = response.body() as ResponsePerilPagoM?
        if (!response.isSuccessful) view.showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", ""), AnalyticsNoOpAction.UNIT_ONE)
        else if (body?.response == "ok") view.showCompletedDialog(null)
        else view.showErrorCodes(body?.error, AnalyticsNoOpAction.UNIT_ONE)
    }
}
