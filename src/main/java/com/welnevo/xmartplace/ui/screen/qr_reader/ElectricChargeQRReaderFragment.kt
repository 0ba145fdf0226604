/*
 * Runs the charger pairing screen: it starts camera work for scanning, lets the user fall back to
 * typing a serial number, and turns the charge point that comes back into navigation to the
 * charger detail screen. init reports analytics, wires back navigation, posts a PostedAction onto
 * the preview view and renders the manual-entry button. Two fields are shared with the callbacks:
 * manualEntry tells onChargePointLoaded how to pick the serial, and scanningState is set true when
 * a manual lookup starts and false in onError. A single-thread executor is created lazily and is
 * shut down in onDestroy only if it was ever created.
 */
package com.welnevo.xmartplace.ui.screen.qr_reader

import app.card.options.ClickDispatcher
import actions.PostedAction
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.ui.base.AnalyticsHelper
import app.hilt.UiActionLambda
import app.ui.base.navigateBack
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import app.ui.binding.ElectricChargeQRReaderBinding
import app.dispatch2.FutureListener
import app.bridge.MultiRoleHandler
import app.pairing.handlers.PairingClickListener
import writer.AppPreferences
import app.presenter.ChartPresenter
import screens.ActionArgs as ChargerDetailAction
import screens.QrReaderView
import java.util.concurrent.Executors

class ElectricChargeQRReaderFragment: AnalyticsHelper<ElectricChargeQRReaderBinding>(), QrReaderView {

    /**
     * Compose state, so any composable reading it recomposes when it changes; it starts true, is
     * set true again on manual submission and is set false in onError.
     */
    val scanningState = mutableStateOf(true)
    /**
     * Decides how onChargePointLoaded picks the serial: false matches the typed text against every
     * EVSE, true takes the first EVSE. Reset to false in init and in onError.
     */
    var manualEntry: Boolean = false
    /**
     * Lazy so that no thread is created unless something reads value; onDestroy checks
     * isInitialized so it does not create an executor only to shut it down.
     */
    val lazyDelegate = lazy {
        Executors.newSingleThreadExecutor()
    }
    val qrHelper = ChartPresenter(this)
    val pref = AppPreferences.INSTANCE
    /**
     * Registered at construction because registerForActivityResult must be called before the
     * fragment is started.
     */
    val resultLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MultiRoleHandler(this, 14)
    )

    override fun getViewBinding(): ElectricChargeQRReaderBinding =
        ElectricChargeQRReaderBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        if (lazyDelegate.isInitialized()) lazyDelegate.value.shutdown()
    }

    fun getScreenModel(): ScreenModel =
        ScreenModel(
            "si",
            "gow/recarga_electrica/emparejamiento_con_el_cargador/escaneo_o_introduccion_de_numero_de_serie",
            "fragment",
            "recarga electrica - emparejamiento con el cargador - emparejamiento manual",
            "recarga electrica",
            "emparejamiento con el cargador",
            "escaneo o introduccion de numero de serie",
            "",
            "",
            pref.stationName ?: "",
            "",
            ""
        )

    override fun init() {
        setupScreenAnalytics(getScreenModel())
        binding.apply {
            generic.backBtn.setOnClickListener {
                navigateBack()
            }
            manualEntry = false
            // post runs the action later on the main thread, after the preview view is attached,
            // rather than during init.
            preview.post(PostedAction(this@ElectricChargeQRReaderFragment, 12))
            composeView.setContent {
                Column(
                    modifier = Modifier
                        .background(color = Color.White)
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        style = TextStyle(
                            fontSize = 18.sp,
                            color = colorResource(R.color.black),
                        ),
                        text = stringResource(id = R.string.charge_vehicle)
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    // manualEntry is set before the action runs so that the charge point returned
                    // for this lookup takes the first-EVSE branch in onChargePointLoaded.
                    Button(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.transparent),
                            contentColor = colorResource(R.color.red_primary),
                        ),
                        shape = RoundedCornerShape(50.dp),
                        border = BorderStroke(2.dp, colorResource(R.color.red_primary)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 50.dp),
                        contentPadding = PaddingValues(16.dp),
                        onClick = {
                            manualEntry = true
                            scanningState.value = true
                            // The typed serial number goes out (kind 7), its charge point comes back to onChargePointLoaded.
                            UiActionLambda(this@ElectricChargeQRReaderFragment, 7)()
                        }
                    ) {
                        Text(
                            stringResource(id = R.string.dispatch_register_t2),
                            style = TextStyle(
                                fontSize = 18.sp, fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }

    fun startCamera() {
        // Asks CameraX for the process-wide camera provider; when the future completes,
        // FutureListener runs on the main executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            FutureListener(9, cameraProviderFuture, this),
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Clears the lookup state and shows a pairing error on the serial input. The three leading
     * spaces leave room for an icon, and the first space is replaced by a 30×30 px exclamation
     * drawable. The end icon and the error icon then get click handlers built from the binding.
     */
    override fun onError(error: Error) {
        val currentBinding = binding
        scanningState.value = false
        manualEntry = false
        val str = "   ${getString(R.string.error_pairing_es)}"
        val span = SpannableString(str)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_exclamation_with_background)
        drawable?.setBounds(0, 0, 30, 30)
        // drawable!! throws if the resource cannot be loaded; the span covers index 0 to 1, the
        // first of the three spaces.
        span.setSpan(ImageSpan(drawable!!, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        currentBinding.rcInitInput.error = span
        currentBinding.rcInitInput.setEndIconOnClickListener(PairingClickListener(currentBinding, 4))
        currentBinding.rcInitInput.setErrorIconOnClickListener(ClickDispatcher(3, currentBinding, this))
    }

    /**
     * A null model or a null charger list does nothing at all; an empty charger list shows error
     * 80001 instead of navigating.
     */
    override fun onChargePointLoaded(model: ChargePointDetailModel?) {
        model?.let { chargerPoint ->
            chargerPoint.chargers?.let { chargers ->
                if (chargers.isNotEmpty()) {
                    val serialInput = binding.rcInitEditText
                    var serial: String? = null
                    // Scanned path: walks every EVSE of every charger and keeps the last serial
                    // computed. The labelled break stops at the first serial equal to the input
                    // text, so with no match the serial is the last EVSE's. Example: EVSEs with
                    // externalId "A", then an empty externalId with id "B", give candidates "A"
                    // and "B"; the input "B" stops on the second.
                    if (!manualEntry) {
                        chargerPoint.chargers?.let { chargerList ->
                            search@ for (charger in chargerList) {
                                for (evseDetailModel in charger.evseList) {
                                    // The serial is externalId, or id when externalId is empty; a
                                    // null externalId gives an empty string, not the id.
                                    serial = evseDetailModel.externalId?.ifEmpty {
                                        evseDetailModel.id
                                    } ?: ""
                                    //check if serial equals the complete code
                                    if (serialInput.text.toString() == serial) break@search
                                }
                            }
                        }
                    } else {
                        // Manual path takes the first EVSE of the first charger; serial stays null
                        // if that charger has no EVSE list or an empty one.
                        serial = chargerPoint.chargers?.firstOrNull()?.evseList?.firstOrNull()?.let {
                            it.externalId?.ifEmpty {
                                it.id
                            } ?: ""
                        }
                    }
                    // The navigation carries the whole charge point, the chosen serial (which may
                    // be null or empty) and a plugin flag set to false.
                    val action = ChargerDetailAction()
                    action.arguments.put("chargePointDetail", chargerPoint)
                    action.arguments.put("chargerId", serial)
                    action.arguments.put("showIonityPlugin", false)
                    findNavController().navigate(action)
                } else {
                    showErrorCodes(Error("80001", "", ""), {})
                }
            }
        }
    }
}
