/*
 * Delivers the result of a Retrofit call to the screen that asked for it, choosing the branch by
 * the integer type. The target is a presenter, whose view is cast to the screen type that branch
 * expects. In onResponse, when running is set, each branch first hides the loading indicator, then
 * passes the body's data to the view or shows an error. onFailure gives every branch a fixed error
 * ("80001" or the default error response).
 */
package app.callback

import callback.RemoteCallback as ConsentFragmentComponent
import app.saving.SavingView
import carrefour.CarrefourEnrollView
import com.welnevo.xmartplace.ui.screen.collaborator.ClubCarrefourFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment
import directions.ActionClubCarrefourToCarrefourCard
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.AnalyticsNoOpAction as ErrorDisplay
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.configpista.ResponseConfigPista
import com.welnevo.xmartplace.api.responsemodels.saving.ResponseSavingData
import com.welnevo.xmartplace.api.responsemodels.settings.ResponseSettings
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import app.base.BasePresenter
import android.content.Intent
import app.card.options.CardOptionsPresenter
import app.callbacks.ResultCallback
import com.welnevo.xmartplace.api.models.transaction.InvoicePDFM
import com.welnevo.xmartplace.api.responsemodels.invoice.ResponseInvoicePdf
import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui2.SessionManager2
import app.dialog.findNavControllerOrNull
import validation.Validators
import app.presenter.ChartPresenter
import com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation
import screens.QrReaderView
import errors.ErrorCode

/**
 * The type must match the class of the target: types 0, 3 and 6 need a RemotePresenter, 2 needs a
 * CardOptionsPresenter and 4 a ChartPresenter, because those branches cast with a plain as and
 * throw ClassCastException on any other target.
 */
class ApiCallback : Callback<Any> {

    /**
     * Values 0, 2, 3, 4 and 6 have their own branches; any other value, 1 included, goes to the
     * savings branch.
     */
    var type: Int
    /**
     * Read only through its view property; a null view makes most branches return without showing
     * anything.
     */
    val target: Any
    /**
     * True when the caller already showed a loading indicator, so onResponse knows to hide it.
     */
    var running: Boolean

    /**
     * Starts with running false, so onResponse never hides a loading indicator for calls made this
     * way.
     */
    constructor(presenter: BasePresenter, type: Int) {
        this.type = type

        this.target = presenter
        this.running = false
    }

    constructor(listener: Any, type: Int) {
        this.target = listener
        this.type = type
        this.running = false
    }

    /**
     * RemotePresenter uses this form, for example (this, true, 3) for the Carrefour enrolment.
     */
    constructor(listener: Any, running: Boolean, type: Int) {
        this.type = type

        this.target = listener
        this.running = running
    }

    /**
     * The target here is a String and the type is 1, so both callbacks reach the else branch,
     * where the safe cast to RemotePresenter fails and they return without doing anything.
     */
    constructor(listener: String, running: Boolean) {
        this.type = 1
        this.running = running
        this.target = listener
    }

    fun isRunning(): Boolean {
        return running
    }

    /**
     * Runs when the call could not complete, such as a network or conversion failure.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {

        val target = this.target
        when (type) {
            0 -> {
                val listener: ConsentFragmentComponent =
                    (target as RemotePresenter).view as ConsentFragmentComponent? ?: return
                listener.showErrorCodes(
                    Error(
                        "80001", "", ""
                    )
                , ErrorDisplay.UNIT_ONE)
            }
            2 -> {
                val listener: ResultCallback =
                    (target as CardOptionsPresenter).view as ResultCallback? ?: return
                listener.showErrorCodes(
                    Error(
                        "80001", "", ""
                    )
                ,  ErrorDisplay.UNIT_ONE)
            }
            3 -> {
                val listener2: CarrefourEnrollView =
                    (target as RemotePresenter).view as CarrefourEnrollView? ?: return
                val error =
                    Validators.defaultErrorResponse()

                (listener2 as ClubCarrefourFragment).handleError( error)
            }
            6 -> {
                val listener3: SplashFragment =
                    (target as RemotePresenter).view as SplashFragment? ?: return
                listener3.handleError( Error("80001", "", ""))
            }
            4 -> {
                val returnError: QrReaderView =
                    (target as ChartPresenter).view as QrReaderView? ?: return
                returnError.onError( Error("80001", "", ""))
            }
            else -> {
                // Unlike the other branches, this one casts the target with as?, so a target of
                // any other class is ignored instead of throwing.
                val listener3: SavingView = (target as? RemotePresenter)?.view as SavingView? ?: return
                listener3.handleError(Validators.defaultErrorResponse())
            }
        }
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        val target = this.target
        when (type) {
            0 -> {
                // Type 0: only a successful body whose response is "ok" reaches the view; a non-ok
                // body or an HTTP error only hides the loading indicator.
                val activity: RemotePresenter = target  as RemotePresenter
                if (running) {
                    (activity.view as ConsentFragmentComponent?)?.hideLoading()
                }
                if (response.isSuccessful) {
                    val returnError: ConsentFragmentComponent = activity.view as ConsentFragmentComponent? ?: return
                    if ((response.body() as ResponseConfigPista?)?.response == "ok") {
                        returnError.showConfigPista((response.body() as ResponseConfigPista?)?.configPista)
                    }
                }
            }
            2 -> {
                // Type 2: the invoice PDF of a movement, received by a DetalleMovimientoFragment.
                val activity2: CardOptionsPresenter = target  as CardOptionsPresenter
                if (running) {
                    (activity2.view as ResultCallback?)?.hideLoading()
                }
                if (response.isSuccessful) {
                    if ((response.body() as ResponseInvoicePdf?)?.response == "ok") {
                        val error1: ResultCallback = activity2.view as ResultCallback? ?: return
                        val invoice: InvoicePDFM?  = (response.body() as ResponseInvoicePdf?)?.data?.invoice

                        (error1 as DetalleMovimientoFragment).invoicePdf = invoice
                        var intent = Intent()
                        // ACTION_CREATE_DOCUMENT opens the system picker, where the user chooses
                        // where to save a new PDF.
                        intent.action = Intent.ACTION_CREATE_DOCUMENT

                        var nombrebase = ""

                        // This name is only a fallback. With invoice null or pdfName "", an
                        // invoice screen suggests "factura.pdf"; otherwise the server's pdfName,
                        // such as "F-123.pdf", is used as it is.
                        if(error1.isInvoice){nombrebase = "factura.pdf"} else{nombrebase = "x.pdf"}

                        intent.putExtra(Intent.EXTRA_TITLE, if(invoice!=null && invoice.pdfName.length>0)invoice.pdfName else nombrebase)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        intent.type = "application/pdf"

                        // The chosen location comes back to the fragment under
                        // createDocumentRequestCode.
                        error1.startActivityForResult(intent, error1.createDocumentRequestCode)
                    } else {
                        // A 2xx reply whose response is not "ok" shows the error object carried in
                        // the body.
                        val error2: ResultCallback? = activity2.view as ResultCallback?
                        error2?.showErrorCodes((response.body() as ResponseInvoicePdf?)?.error, ErrorDisplay.UNIT_ONE)
                    }
                } else {
                    // A non-2xx reply has no usable body, so the generic TECH_ERROR code is shown
                    // instead.
                    val returnError2: ResultCallback? = activity2.view as ResultCallback?
                    returnError2?.showErrorCodes( Error(ErrorCode.TECH_ERROR.code, "", ""), ErrorDisplay.UNIT_ONE)
                }
            }
            3 -> {
                val activity3: RemotePresenter = target  as RemotePresenter
                if (running) {
                    (activity3.view as CarrefourEnrollView?)?.hideLoading()
                }
                // Only exactly 200 counts as success; other 2xx codes go to the error path, where
                // a missing errorBody() falls back to the default error.
                if (response.isSuccessful && response.code() == 200) {
                    val enrollView = activity3.view as CarrefourEnrollView?

                    (enrollView as ClubCarrefourFragment?)?.let {
                        // On success, goes to the information screen in LinkedCarrefourCard mode.
                        var action =
                            ActionClubCarrefourToCarrefourCard(
                                InformationFragment.Modes.LinkedCarrefourCard
                            )
                        NavHostFragment.findNavController(it).navigate(
                            action
                        )
                    }
                } else {
                    val enrollView = activity3.view as CarrefourEnrollView?

                    enrollView?.let {
                        // The error body can be read only once, so it is turned into a string and
                        // parsed here, in one place.
                        var error = response.errorBody()?.string()?.let { body -> Validators.parseErrorResponse(body) } ?: Validators.defaultErrorResponse()
                        (it as ClubCarrefourFragment).handleError(error)
                    }

                }
            }
            6 -> {
                // Type 6: the global settings at startup, received by SplashFragment.
                val activity7: RemotePresenter = target  as RemotePresenter
                if (running) {
                    (activity7.view as SplashFragment?)?.hideLoading()
                }
                if (response.isSuccessful) {
                    if ((response.body() as ResponseSettings?)?.response == "ok") {
                        val view: SplashFragment = activity7.view as SplashFragment? ?: return
                        val editor = (response.body() as ResponseSettings?)?.data?.globalSettings
                        // When the settings object is missing, nothing is stored and startup is
                        // not continued from here.
                        if (editor != null) {
                            // Almacenar la configuración global.
                            val tempSession = SessionManager2.app()
                            tempSession.settings = editor

                            //Guardar el patron de la contraseña
                            val preferences = view.preferences
                            // Written directly through the SharedPreferences editor; apply() saves
                            // in the background, so the call does not wait for the write.
                            preferences.sharedPreferences.edit().putString("regexx", editor.passwordPattern).apply()

                            // Guardar fecha de fin de mgm.
                            preferences.saveString("mgm_end_date", editor.mgmEndDate)

                            // Bloquear el acceso si corresponde.
                            if (editor.blockedApp && view.findNavControllerOrNull()?.currentDestination?.id == R.id.splashFragment) {

                                // Shown only when the navigation controller is found and its
                                // current destination is the splash screen. With no controller the
                                // comparison is false, and the normal startup path runs even if
                                // blockedApp is set.
                                view.showErrorCodes(Error("080004","mantenimiento", ""), ErrorDisplay.UNIT_ONE)
                            } else {
                                // Has settings already.
                                view.hasSettings = true
                                if (view.user == null) {
                                    // Step 1 is set before continueStartup when no user is loaded,
                                    // so startup continues from that step.
                                    view.step = 1
                                    view.continueStartup()
                                }
                            }
                            view.continueStartup()
                        }
                    } else {
                        val listener: SplashFragment? = activity7.view as SplashFragment?
                        listener?.handleError((response.body() as ResponseSettings?)?.error)
                    }
                } else {
                    val listener3: SplashFragment? = activity7.view as SplashFragment?
                    listener3?.handleError( Error(ErrorCode.TECH_ERROR.code, "", ""))
                }
            }
            4 -> {
                // Type 4: the details of a charge point read from a QR code.
                val chartPresenter = target  as ChartPresenter
                if (running) {
                    (chartPresenter.view as QrReaderView?)?.hideLoading()
                }
                if (response.isSuccessful) {
                    // Two kinds of answer are accepted. One has response "ok". The other has a
                    // null response but a data object holding a chargePoint. So {response:null,
                    // data:{chargePoint:…}} loads the point, while {response:"ko"} or
                    // {response:null, data:null} goes to onError.
                    if ((response.body()as ResponseDetalleChargeStation?)?.response == "ok" || ((response.body() as ResponseDetalleChargeStation?)?.response == null &&
                        ((response.body() as ResponseDetalleChargeStation?)?.data!=null && (response.body() as ResponseDetalleChargeStation?)?.data?.chargePoint != null))) {
                        val returnError: QrReaderView? = chartPresenter.view as QrReaderView?
                        returnError?.onChargePointLoaded((response.body() as ResponseDetalleChargeStation?)?.data?.chargePoint)
                        // Return so that the error call below does not also run.
                        return
                    }
                    val returnError2: QrReaderView? = chartPresenter.view as QrReaderView?
                    returnError2?.onError((response.body() as ResponseDetalleChargeStation?)?.error)
                    // A 2xx reply that failed the check above shows the body's error, which may be
                    // null.
                    return
                }
                val returnError3: QrReaderView? = chartPresenter.view as QrReaderView?
                returnError3?.onError( Error(ErrorCode.TECH_ERROR.code, "", ""))
            }
            else -> {
                // The savings branch and any unlisted type land here; a target that is not a
                // RemotePresenter is ignored.
                val activity8: RemotePresenter = target  as? RemotePresenter ?: return
                if (running) {
                    (activity8.view as SavingView?)?.hideLoading()
                }
                // As with type 3, only code 200 counts as success, and a non-200 reply without
                // an error body gets the default error.
                if (response.isSuccessful && response.code() == 200) {
                    val savingView: SavingView = activity8.view as SavingView? ?: return

                    // The body is passed on unchecked, so showSavings can receive null when the
                    // reply has no body.
                    var savings = response.body() as ResponseSavingData?

                    savingView.showSavings( savings)
                } else {
                    val savingView: SavingView = activity8.view as SavingView? ?: return

                    // The same fallback as type 3: the error body is parsed when present, and the
                    // default error response is used otherwise.
                    savingView.handleError( response.errorBody()?.string()?.let { body -> Validators.parseErrorResponse(body) } ?: Validators.defaultErrorResponse())
                }
            }
        }
    }

}
