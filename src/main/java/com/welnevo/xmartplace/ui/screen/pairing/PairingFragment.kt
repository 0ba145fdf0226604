/*
 * Runs the waiting screen shown while a charge session pairs with its charger, and routes onward
 * when charge status arrives. init records analytics, blocks back, and starts
 * PairingStatusCollector on the main dispatcher in the view's lifecycle scope. It then reads the
 * navigation arguments, registers four socket receivers, connects the socket for the transaction
 * id and loops the pairing animation. navigateByChargeStatus combines the pricing chargingStatus
 * with the fragment's status field to pick a destination or the error view. onDestroy unregisters
 * all four receivers.
 */
package com.welnevo.xmartplace.ui.screen.pairing

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.api.models.user.UserM
import app.ui.content.ScreenContentLambda
import app.ui.binding.PairingBinding
import app.dialog.findNavControllerOrNull
import app.dialog.makeInvisible
import app.dialog.registerReceiverSafely as registerPairingReceiver
import app.dialog.showView
import app.dialog.unregisterReceiverSafely as unregisterPairingReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.LoggerHolder
import app.pairing.handlers.PairingFragmentArgs as PairingArgs
import app.pairing.handlers.ActionPairingToRecargarVehiculoArgs as PairingNavDirections
import app.pairing.handlers.PairingSocketReceiver
import app.pairing.handlers.PairingStatusCollector
import writer.AppPreferences

class PairingFragment : AnalyticsHelper<PairingBinding>(){
    override fun getViewBinding(): PairingBinding
        = PairingBinding.inflate(layoutInflater)
    private val pref = AppPreferences.instance

    private val user: UserM = pref.user

    private var chargerId: String? = null
    /**
     * Read by navigateByChargeStatus to choose the step when chargingStatus is 3 or 6; it starts
     * at 1.
     */
    var status = 1
    private lateinit var args: PairingArgs
    val loadingState = MutableStateFlow(false)
    override fun init() {
        val screenModel = ScreenModel()
        screenModel.userLogin = "si"
        screenModel.pageName = "gow/recarga_electrica/en_proceso_de_emparejamiento"
        screenModel.pageType = "fragment"
        screenModel.pageHierarchy = "recarga electrica - en proceso de emparejamiento"
        screenModel.pageLevel1 = "recarga electrica"
        screenModel.pageLevel2 = "en proceso de emparejamiento"
        screenModel.estacion =  pref.stationName ?: ""
        // Taken at init time, so the value is whatever status holds then, 1 unless it was set
        // earlier.
        screenModel.errorCode = status.toString()
        screenModel.errorDescription =
            "por favor, revisa que tu vehiculo esta correctamente enchufado y reinicia la recarga"

        setupScreenAnalytics(screenModel,true)
        disableBackPressed()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { PairingStatusCollector(this@PairingFragment) }

        val pairingArgs by navArgs<PairingArgs>()
        args = pairingArgs
        chargerId = args.transactionId
        val activity = requireActivity() as AppCompatActivity
        // The action names are matched as exact strings, so a receiver only gets broadcasts sent
        // under the same spelling.
        registerPairingReceiver(chargeStatusReceiver, "charge_status_reponse")
        registerPairingReceiver(chargeEvseStatusReceiver, "charge_evse_status_reponse")
        registerPairingReceiver(transactionStatusReceiver, "transation_status_reponse")
        registerPairingReceiver(transactionVoucherReceiver, "transation_voucher_alliance")
        // All four receivers are registered before the socket connects for this transaction id.
        XmartApp.getInstace().connectSocket(chargerId)
        binding.animationPairing.playAnimation()
        // A repeat count of -1 keeps the pairing animation looping until the error view replaces
        // it.
        binding.animationPairing.setRepeatCount(-1)
    }

    /**
     * Although declared below init, these properties are initialized at construction, so they
     * exist when init registers them.
     */
    private val chargeStatusReceiver = PairingSocketReceiver(this, 0)

    private val chargeEvseStatusReceiver = PairingSocketReceiver(this, 1)

    private val transactionStatusReceiver = PairingSocketReceiver(this, 2)

    private val transactionVoucherReceiver = PairingSocketReceiver(this, 3)

    /**
     * Some routing branches unregister these receivers before navigating, so this can be a second
     * unregister of the same receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterPairingReceiver(chargeStatusReceiver)
        unregisterPairingReceiver(transactionStatusReceiver)
        unregisterPairingReceiver(transactionVoucherReceiver)
        unregisterPairingReceiver(chargeEvseStatusReceiver)
    }

    companion object{

        @JvmStatic
        fun navigateByChargeStatus(fragment : PairingFragment, pricingInfoM: PricingInfoM?) {
            val logger = LoggerHolder.logger
            logger.log()
            val navController = fragment.findNavControllerOrNull()
            // The method acts only while pairingFragment is still the current destination, so
            // status messages that arrive after navigation are ignored.
            if (navController != null && navController.currentDestination?.id == R.id.pairingFragment) {
                val chargingStatus = pricingInfoM?.chargingStatus
                // chargingStatus 4 or 5 shows the error view. A null status passes every later
                // check without a match, so nothing happens.
                if (chargingStatus == null || chargingStatus != 5 && chargingStatus != 4) {
                    val chargeEvseStatusReceiver = fragment.chargeEvseStatusReceiver
                    val transactionVoucherReceiver = fragment.transactionVoucherReceiver
                    val transactionStatusReceiver = fragment.transactionStatusReceiver
                    val chargeStatusReceiver = fragment.chargeStatusReceiver
                    // Statuses 1, 2 and 8 stop listening and go to the recharge screen, carrying
                    // transactionId and stationId.
                    if (chargingStatus != 2 && chargingStatus != 1 && chargingStatus != 8) {
                        // Status 3 is resolved by fragment.status (see the when below).
                        if (chargingStatus == null || chargingStatus != 3) {
                            // Status 6 acts only when fragment.status is 12. It disconnects the
                            // socket, clears the pending reference and opens the guest or regular
                            // EVSE check, depending on isInvitado. Status 7 only logs, and values
                            // such as 9 do nothing.
                            if (chargingStatus == null || chargingStatus != 6) {
                                if (chargingStatus != null && chargingStatus == 7) {
                                    logger.logWithTag("WAITING_CALLBACK_START", "UNKOWN")
                                }
                            } else if (fragment.status == 12) {
                                XmartApp.getInstace().disconnectSocket(true)
                                XmartApp.getInstace().clearPendingReference()
                                if (fragment.user.isInvitado) {
                                    fragment.findNavController().navigate(R.id.evseCheckGuestFragment, null, null)
                                } else {
                                    fragment.findNavController().navigate(R.id.evseCheckFragment, null, null)
                                }
                            }
                        } else {
                            // For status 3: fragment.status 4, 5 or 10 goes to direct payment
                            // titled as completed, 6 to 8 show the error, and 11 stops listening
                            // and opens the EVSE check. Any other value does nothing.
                            when (fragment.status) {
                                4, 5, 10 -> {
                                    val bundle = Bundle()
                                    XmartApp.getInstace().disconnectSocket(true)
                                    bundle.putString("header_title", fragment.getString(R.string.recarga_completada_title))
                                    fragment.findNavController().navigate(R.id.directPaymentFragment, bundle, null)}
                                6, 7, 8 -> fragment.showPairingError()
                                11 -> {
                                    unregisterPairingReceiver(chargeStatusReceiver)
                                    unregisterPairingReceiver(transactionStatusReceiver)
                                    unregisterPairingReceiver(transactionVoucherReceiver)
                                    unregisterPairingReceiver(chargeEvseStatusReceiver)
                                    fragment.findNavController().navigate(R.id.evseCheckFragment, null, null)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        unregisterPairingReceiver(chargeStatusReceiver)
                        unregisterPairingReceiver(transactionStatusReceiver)
                        unregisterPairingReceiver(transactionVoucherReceiver)
                        unregisterPairingReceiver(chargeEvseStatusReceiver)
                        logger.logWithTag("Pairing - operator: ", fragment.args.chargeOperatorId.toString())
                        // Navigation is attempted only while the fragment is attached, because
                        // findNavController needs it.
                        if (fragment.isAdded) {
                            val navDirections = PairingNavDirections(
                                fragment.args.transactionId,
                                fragment.args.stationId
                            )
                            // alliance and chargeOperatorId are added to the directions' argument
                            // bundle, beside the two constructor arguments.
                            navDirections.arguments.put("alliance", fragment.args.alliance)
                            val pairingNavController = fragment.findNavController()
                            logger.logWithTag("Pairing - operator apply: ", fragment.args.chargeOperatorId.toString())
                            navDirections.arguments.put("chargeOperatorId", fragment.args.chargeOperatorId)
                            pairingNavController.navigate(navDirections)
                        }
                    }
                } else {
                    fragment.showPairingError()
                }
            }
        }


    }


    /**
     * Records error-screen analytics, swaps the pairing layout for the error layout, loops the
     * error animation and sets the Compose content of composeView.
     */
    fun showPairingError() {
        val screenModel = ScreenModel(
            "si",
            "gow/recarga_electrica/error_de_emparejamiento",
            "fragment",
            "recarga electrica - error de emparejamiento",
            "recarga electrica",
            "error de emparejamiento"
        )
        setupScreenAnalytics(screenModel)
        binding.llPairingError.showView()
        binding.llPairing.makeInvisible()
        binding.animationError.playAnimation()
        binding.animationError.setRepeatCount(-1)
        val composeView = binding.composeView
        composeView.setContent { ScreenContentLambda(this, 1)() }
    }



}
