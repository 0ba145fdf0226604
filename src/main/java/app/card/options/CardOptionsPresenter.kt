/*
 * Builds the JSON bodies for the card-options server calls and enqueues each one on ApiClient's
 * service or on PerfilPagoService, with a callback that later reports back through this
 * presenter's view. Each body is made the same way: a request model is wrapped in BaseRequest,
 * then RequestGenerator, and BodyGenerator.createBody turns it into an okhttp RequestBody. All
 * methods except createAction and getPFM first cast the view to LoadingView and show its loader,
 * so the callback is expected to hide it. The constructors differ only in the view type they
 * accept, and each passes 10 to BasePresenter.
 */
package app.card.options

import payment.PaymentView
import android.content.Context
import android.os.Bundle
import app.dialog.startWebViewInfoActivity
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.webviewinfo.WebData
import app.ui.base.LoadingView
import app.addcard.CardFormListener
import writer.ApiClient
import app.callbacks.ResultCallback
import app.consumo.ConsumoScreenContract
import app.base.BasePresenter
import app.history.HistoryView
import app.callback.ApiCallback
import app.profile.ProfileView
import app.requests.PerfilPagoService
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.AddCardTransactionsRequest
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import okhttp3.RequestBody
import app.consumo.ConsumoTransactionsCallback
import app.flow.emitter.PfmHolder
import com.welnevo.xmartplace.api.models.filter.FilterTransaction
import com.welnevo.xmartplace.api.models.filter.PageM
import com.welnevo.xmartplace.api.models.pfm.PFMFilterM
import com.welnevo.xmartplace.api.requestmodels.cards.GetCardTransactionsRequest
import com.welnevo.xmartplace.api.requestmodels.pfm.GetPFMRequest
import com.welnevo.xmartplace.api.requestmodels.cards.PayMethod as CardPayMethod

class CardOptionsPresenter : BasePresenter {
    /**
     * Only updateProfile uses this service; the other calls go through ApiClient.instance.service.
     */
    @JvmField val service: PerfilPagoService = PerfilPagoService()

    /**
     * Every constructor hands the view and the same number 10 to the superclass, so the chosen
     * overload changes only the static type of the view.
     */
    constructor(view: ProfileView?) : super(view, 10)

    constructor(view: ResultCallback?) : super(view, 10)

    constructor(view: PaymentView?) : super(view, 10)

    constructor(view: HistoryView?) : super(view, 10)

    constructor(view: ConsumoScreenContract?) : super(view, 10)

    constructor(view: CardFormListener?) : super(view, 10)

    /** The billing data screen's info link: the billing data information, in the web view screen. */
    fun createAction(context: Context) {
        // WebData travels as a Serializable under the "serializable_data" key, so the web view
        // screen must read it back with that key.
        context.startWebViewInfoActivity(Bundle().apply {
            putSerializable("serializable_data", WebData(context.getString(R.string.billing_data_title), context.getString(R.string.billing_data_info), false, false))
        })
    }

    fun updateProfile(
        userID: String,
        cpoId: String?,
        perfilName: String,
        perfilNifCif: String,
        perfilDireccion: String,
        province: String?,
        city: String?,
        postalCode: String?,
        countryCode: String?,
    ) {
        // Here `as LoadingView?` is a hard cast: a null view skips the loader, but a non-null view
        // that is not a LoadingView throws ClassCastException.
        val loadingView = view as LoadingView?
        if (loadingView != null) {
          loadingView.showLoading()
        }
        // This is app.http.ApiCallback, not the imported app.callback.ApiCallback used by
        // getInvoicePDF, and it is built with the type 1.
        val callback = app.http.ApiCallback(this, 1)
        // The service takes cpoId ahead of userID, so these two must not be swapped.
        service.addPerfilPago(cpoId, userID, perfilName, perfilNifCif, perfilDireccion, province, city, postalCode, countryCode, false, callback as retrofit2.Callback<Any>)
    }

    fun updatePayMethod(userID: String, payMethod: PayMethod, alias: String, isFavorite: Boolean, skipConfirmation: Boolean) {
      val loadingView = view as LoadingView?
      if (loadingView != null) {
        loadingView.showLoading()
      }
      // Everything the response handler needs is stored here: owner is cast back to
      // CardOptionsPresenter, active set true skips the success dialog, state holds the model pay
      // method, and value is the alias written into the fragment on success.
      val callback = OptionsCallback()
      callback.owner = this
      callback.active = skipConfirmation
      callback.state = payMethod
      callback.value = alias
      val request = AddCardTransactionsRequest()
      val user = User()
      // The user must be attached before the request.user chain below is used. The payMethod is
      // assigned just above each check, so every null check passes.
      request.user = user
      request.user.setId(userID)
      request.user.payMethod = CardPayMethod()
      val method = request.user.payMethod
      if (method != null) {
        method.setAlias(alias)
      }
      val method1 = request.user.payMethod
      if (method1 != null) {
        method1.setIsFavorite(isFavorite)
      }
      val method2 = request.user.payMethod
      if (method2 != null) {
        // The token is copied from the model PayMethod into the request-side PayMethod, which is a
        // separate class imported as CardPayMethod.
        method2.setToken(payMethod.token)
      }
      val generator = RequestGenerator(BaseRequest(request))
      val body: RequestBody = BodyGenerator.createBody(generator)
      ApiClient.instance.service.updatePayMethodTransactions(body).enqueue(callback)
    }

    /** The consumption screen's list: the card's transactions between two instants (epoch ms), one page. */
    fun getCardTransactions(userId: String, token: String, startDate: Long, endDate: Long, page: Int, size: Int) {
        (view as LoadingView?)?.showLoading()
        // Paging uses the caller's numbers unchanged, for example page 0 with size 20 asks for the
        // first 20 movements in the range.
        val request = GetCardTransactionsRequest()
        request.filter = FilterTransaction().apply {
            id_user = userId
            setToken(token)
            setStartDate(startDate)
            setEndDate(endDate)
            setPage(PageM().apply { setNumber(page); setSize(size) })
        }
        val body = BodyGenerator.createBody(RequestGenerator(BaseRequest(request)))
        ApiClient.instance.service.getCardTransactions(body).enqueue(ConsumoTransactionsCallback(this))
    }

    /** The consumption screen's chart: the card's spending in [year] by month; PfmHolder's presenter role draws it. */
    fun getPFM(userId: String, token: String, year: Int) {
        // No loader is shown for the chart request.
        val request = GetPFMRequest()
        request.pfmFilter = PFMFilterM().apply {
            id_user = userId
            this.token = token
            setYear(year)
        }
        val body = BodyGenerator.createBody(RequestGenerator(BaseRequest(request)))
        // PfmHolder receives this presenter and the number 30.
        ApiClient.instance.service.getPFM(body).enqueue(PfmHolder(this, 30))
    }

    /** The movement's invoice as a PDF; ApiCallback's type 2 hands it to the movement detail to save. */
    @Suppress("UNCHECKED_CAST")
    fun getInvoicePDF(transactionId: String) {
        (view as LoadingView?)?.showLoading()
        // The callback's generic type differs from the service's response type, so it is
        // force-cast, and the resulting unchecked warning is suppressed above.
        ApiClient.instance.service.getInvoicePDF(transactionId).enqueue(ApiCallback(this, true, 2) as retrofit2.Callback<com.welnevo.xmartplace.api.responsemodels.invoice.ResponseInvoicePdf>)
    }
}
