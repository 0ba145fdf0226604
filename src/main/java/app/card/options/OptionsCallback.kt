/*
 * Handles the server's reply to CardOptionsPresenter.updatePayMethod, using the fields that the
 * presenter fills in before enqueueing. A network failure shows error code 80001. An HTTP success
 * with response "ok" updates the alias on the OpcionesTarjetaFragment and, unless active is set,
 * shows a card-updated dialog. Any other body shows the body's own error, and a non-2xx status
 * shows TECH_ERROR. The view's loader is hidden on every path.
 */
package app.card.options

import app.ui.base.LoadingView
import app.base.BasePresenter
import app.dialog2.MessageDialog
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

// Shared holder: what its fields hold depends on the constructor that built it.
class OptionsCallback : Callback<BaseResponse> {
    /**
     * Both callbacks cast this to CardOptionsPresenter, so it must be set before the call is
     * enqueued.
     */
    @JvmField var owner: Any? = null
    @JvmField var state: Any? = null
    @JvmField var value: Any? = null
    /**
     * When true, a successful "ok" reply does nothing beyond hiding the loader.
     */
    @JvmField var active: Boolean = false
    /** The job of a delayed close (CloseAfterDelay), cancelled once it has run. */
    @JvmField var holder: Any? = null

    constructor()

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
      // Only transport failures reach here; HTTP error statuses arrive through onResponse instead.
      val loadingView = (owner as CardOptionsPresenter).view as LoadingView?
      loadingView?.hideLoading()
      loadingView?.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
      val presenter: BasePresenter = owner as CardOptionsPresenter
      val pagoView = presenter.view as LoadingView?
      if (pagoView != null) {
        pagoView.hideLoading()
      }
      val successful = response.isSuccessful
      val action = AnalyticsNoOpAction.UNIT_ONE
      if (successful) {
        val body = response.body()
        // A null body fails this comparison, so it falls to the else branch, which then passes a
        // null error on to showErrorCodes.
        if (body?.response == "ok") {
          if (!this.active) {
            val paymentView = presenter.view as LoadingView?
            if (paymentView != null) {
              (state as PayMethod).id
              // On this path the view must be the OpcionesTarjetaFragment, because its
              // binding-backed payMethod and fragment manager are used.
              val fragment = paymentView as OpcionesTarjetaFragment
              val alias = value as String
              // Setting the alias locally keeps the fragment's pay method in step with the server
              // without reloading it; a null payMethod skips this.
              fragment.payMethod?.alias = alias
              val dialog = MessageDialog(false)
              dialog.setTitle(fragment.getString(R.string.card_updated_title))
              dialog.description = fragment.getString(R.string.card_updated_body)
              dialog.setAnimationRes(R.raw.anim_info_4c)
              dialog.setMessage(fragment.getString(R.string.label_accept))
              dialog.onAcceptListener = ClickDispatcher(0, dialog, fragment)
              // The dialog is shown on the parent fragment manager with the tag "dialogcardok".
              dialog.show(fragment.parentFragmentManager, "dialogcardok")
            }
          }
        } else {
          val errorView = presenter.view as LoadingView?
          if (errorView != null) {
            errorView.showErrorCodes(response.body()?.error, action)
          }
        }
      } else {
        // Covers non-2xx statuses, whose body is not parsed, so a generic technical error code is
        // shown.
        val errorView = presenter.view as LoadingView?
        errorView?.showErrorCodes(Error(ErrorCode.TECH_ERROR.code, "", ""), action)
      }
    }
}
