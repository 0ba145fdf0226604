/*
 * Shows the charge-finished screen: it records a screen analytics model, reads its navigation
 * arguments, hides the activity's bottom bar, loops a loading animation and registers two status
 * receivers for local broadcast actions. The rate button runs an ActionRunner, and the error
 * dialog's click calls openRating, which logs the transaction and station ids and navigates to the
 * rating screen with transactionId, stationId and isCeme. init must run before openRating, because
 * args is set only there. The receivers are unregistered in openRating, unregisterReceivers and
 * onDestroy, so they are released whether the user goes on to rating or leaves.
 */
package com.welnevo.xmartplace.ui.screen.dradanix

import app.dradanix.nav.ActionRunner
import android.os.Handler
import android.view.View
import android.os.Looper
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import app.card.options.ClickDispatcher
import app.ui.base.AnalyticsHelper
import app.dispatch2.FutureListener
import com.airbnb.lottie.LottieDrawable
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui2.ButtonComposables
import app.ui2.SessionManager2
import app.dialog2.MessageDialog
import app.dialog.logTagged
import app.dialog.registerReceiverSafely as registerLocalReceiver
import app.dialog.showView
import app.dialog.unregisterReceiverSafely as unregisterLocalReceiver
import app.ui.binding.ChargeFinishedBinding
import logging.LoggerHolder
import app.dradanix.nav.ActionDradaNixFragmentToValoracionFragment
import app.dradanix.nav.DradaNixFragmentArgs
import nav.StatusReceiver
import writer.AppPreferences

class DradaNixFragment : AnalyticsHelper<ChargeFinishedBinding>() {

    /**
     * Set only in init. Reading it in openRating before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: DradaNixFragmentArgs
    /**
     * Bound to the main looper, so the delayed dialog post in showDialogError runs on the UI
     * thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private var statusDelay = 11

    private val pref = AppPreferences.instance

    /**
     * Both receivers are built from the same class and differ only in the second argument. Each is
     * registered for its own action in init.
     */
    private val chargeStatusReceiver = StatusReceiver(this, 0)
    private val transactionStatusReceiver = StatusReceiver(this, 1)

    override fun getViewBinding(): ChargeFinishedBinding {
        return ChargeFinishedBinding.inflate(layoutInflater)
    }

    override fun init() {
        // The page fields are fixed values. The station name falls back to an empty string when
        // none is stored.
        val sm = ScreenModel()
        sm.userLogin = "si"
        sm.pageName = "gow/recarga_electrica/vehiculo_desconectado"
        sm.pageType = "fragment"
        sm.pageHierarchy = "recarga electrica - vehiculo desconectado"
        sm.pageLevel1 = "recarga electrica"
        sm.pageLevel2 = "vehiculo desconectado"
        sm.estacion = pref.stationName ?: ""
        setupScreenAnalytics(sm)
        // The navArgs delegate reads the fragment's arguments lazily. Assigning it to args forces
        // that read here, once, and keeps the result for openRating.
        val fragmentArgs: DradaNixFragmentArgs by navArgs()
        args = fragmentArgs
        (requireActivity() as MActivity).setBottomBarVisible(false)
        showView(binding.lottieChargeLoading)
        binding.lottieChargeLoading.apply {
            setAnimation(R.raw.bolt_cargar)
            playAnimation()
            // An infinite repeat count keeps the bolt animation looping for as long as the screen
            // is shown.
            repeatCount = LottieDrawable.INFINITE
        }

        // Each registration here has a matching unregistration in openRating, unregisterReceivers
        // and onDestroy.
        registerLocalReceiver(transactionStatusReceiver, TRANSATION_STATUS_ACTION)
        registerLocalReceiver(chargeStatusReceiver, CHARGE_STATUS_ACTION)

        // Clears stored pending charge data on every init; its "isCeme" came in this screen's own
        // arguments, which openRating hands on.
        pref.setPendingChargeData(null)

        binding.textTitle.text = getString(R.string.charge_finished_title)
        binding.textDescription.text = getString(R.string.charge_desc)
        binding.textRateNow.text = getString(R.string.rate_now)

        binding.composeView.setContent {
            ButtonComposables.ButtonRedSm(stringResource(id = R.string.button_rate_now_text)) {
                ActionRunner(this@DradaNixFragment, 0)()
            }
        }
    }

    fun openRating() {

        unregisterLocalReceiver(transactionStatusReceiver)
        unregisterLocalReceiver(chargeStatusReceiver)

        val logger = LoggerHolder.logger
        logger.logTagged("DradaNixFragment: ", "openValoracion")
        logger.logTagged("DradaNixFragment: ", args.transactionId + " / " + args.stationId)

        val action = ActionDradaNixFragmentToValoracionFragment(
            args.transactionId,
            args.stationId
        )
        // "isCeme" is the one the charging screen read from the pending charge data and passed
        // here, before that data was cleared.
        action.arguments.put("isCeme", args.isCeme)

        // Besides unregistering, this sets the SessionManager2 logout flag and clears the app's
        // pending reference before navigating away.
        unregisterReceivers()
        ButtonComposables.findNavController(this).navigate(action)
    }

    fun showDialogError(msg: String?) {
        val logger = LoggerHolder.logger
        logger.logTagged("DradaNixFragment error: ", "showDialogError")
        logger.logTagged("DradaNixFragment error: ", msg.toString())

        // The title carries the error text, or an empty string when msg is null. The body carries
        // the accept label.
        MessageDialog(false).apply {
            showVersion = false
            setTitle(msg.orEmpty())
            setAnimationRes(R.raw.error_car_charge)
            setMessage(this@DradaNixFragment.getString(R.string.label_accept))
            clickListener = View.OnClickListener { openRating() }
        }.also {
            // The dialog is handed to a FutureListener, which is posted on the main handler with a
            // 100 ms delay rather than shown at once.
            handler.postDelayed(FutureListener(29, it, this), 100)
        }
    }

    override fun onDestroy() {
        // A screen left without the rating (back) stops hearing the statuses it registered for in init.
        unregisterLocalReceiver(transactionStatusReceiver)
        unregisterLocalReceiver(chargeStatusReceiver)
        super.onDestroy()
    }

    fun unregisterReceivers() {
        unregisterLocalReceiver(transactionStatusReceiver)
        unregisterLocalReceiver(chargeStatusReceiver)
        SessionManager2.getInstance().setLogout(true)
        SessionManager2.getInstance()
        XmartApp.clearPendingReference()
    }

    companion object {

        /**
         * A broadcast reaches these receivers only when its action matches one of these exact
         * strings.
         */
        private const val CHARGE_STATUS_ACTION = "charge_status_reponse"
        private const val TRANSATION_STATUS_ACTION = "transation_status_reponse"
    }
}
