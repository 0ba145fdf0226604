/*
 * Runs one of several UI tasks, chosen by the integer action code, with receiver and argument cast
 * to the types that branch expects. Action 24 starts a splash animation and launches a delay
 * coroutine. Action 18 flattens a directions result into map points. Actions 1 and 29 show an
 * error dialog and navigate away if showing fails. Action 9 sizes and binds a camera preview with
 * barcode analysis, and 14 reacts to a charging pricing update. Each action must come with
 * matching receiver and argument types, or the casts throw; unlisted codes do nothing.
 */
package app.dispatch2
























import kotlinx.coroutines.launch
import com.google.maps.model.DirectionsLeg
import com.google.maps.model.DirectionsResult
import com.google.maps.model.DirectionsRoute
import com.google.maps.model.DirectionsStep
import com.google.maps.model.EncodedPolyline
import com.google.maps.model.LatLng
import app.telemetry.SwitchCallback as RouteTask
import app.ui2.ThreadLauncher
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import java.util.ArrayList



















import app.tasks.SplashDelay
import app.dialog2.MessageDialog as ErrorDialog
import app.dradanix.nav.ActionDradaNixFragmentToHomeFragment as ChargeFinishedToHomeAction
import app.ui2.ButtonComposables
import com.welnevo.xmartplace.ui.screen.dradanix.DradaNixFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment










import android.graphics.drawable.AnimationDrawable


import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import android.util.DisplayMetrics
import android.view.Display
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.dialog.formatHms
import app.recharge.RechargeCountdownTimer as ChargeTimer
import app.ui.binding.ElectricChargeQRReaderBinding
import app.ui.binding.RecargarVehiculoBinding
import barcode.BarcodeAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import com.welnevo.xmartplace.api.models.evse.EvseInvoiceM
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import com.welnevo.xmartplace.R
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Job
import logging.AppLogger
import scanner.ScanCallback
import validation.Validators
import writer.AppPreferences



/**
 * All three fields are immutable, so an instance repeats the same task each time run is called.
 */
class FutureListener(
    public val action: Int,
    public val receiver: Any?,
    public val argument: Any?
) : Runnable {

    public final override fun run(): Unit {
        when (this.action) {
            24 -> {
                val animation = this.receiver as AnimationDrawable
                val fragment = this.argument as SplashFragment
                // The animation is started before the coroutine launches, so it plays while the
                // delay runs; the coroutine lives in the fragment's scope and ends when that scope
                // is cancelled.
                animation.start()
                fragment.scope.launch { SplashDelay(fragment)() }
            }
            18 -> {
                val fragment = this.receiver as GalneBexFragment
                val points = ArrayList<com.google.android.gms.maps.model.LatLng>()
                val steps = ArrayList<DirectionsStep>()
                // A null result, null routes, no routes, null legs or null steps each leave points
                // empty, so the fragment still gets an empty route list.
                val result = this.argument as DirectionsResult?
                if (result != null && result.routes != null) {
                    val routes: Array<DirectionsRoute> = result.routes
                    if (routes.isNotEmpty()) {
                        // Only the first route is used; any alternative routes are ignored.
                        val route = result.routes[0]
                        val legs: Array<DirectionsLeg>? = route.legs
                        if (legs != null) {
                            val legCount = legs.size
                            for (i in 0 until legCount) {
                                val leg = route.legs[i]
                                val legSteps: Array<DirectionsStep>? = leg.steps
                                if (legSteps != null) {
                                    val stepCount = legSteps.size
                                    for (j in 0 until stepCount) {
                                        val step = leg.steps[j]
                                        steps.add(step)
                                        val subSteps: Array<DirectionsStep>? = step.steps
                                        // nested steps carry the detailed polylines
                                        if (subSteps != null && subSteps.isNotEmpty()) {
                                            for (element in step.steps) {
                                                val polyline: EncodedPolyline = element.polyline
                                                val path: List<LatLng> = polyline.decodePath()
                                                for (point in path) {
                                                    // Converts the Directions client's LatLng into the
                                                    // Android Maps LatLng used by the fragment.
                                                    points.add(com.google.android.gms.maps.model.LatLng(point.lat, point.lng))
                                                }
                                            }
                                            // Skipping the step's own polyline keeps its coarse
                                            // path from being added on top of the detailed
                                            // sub-step paths, which would trace that stretch
                                            // twice.
                                            continue
                                        }
                                        val polyline: EncodedPolyline = step.polyline
                                        val path: List<LatLng> = polyline.decodePath()
                                        for (point in path) {
                                            points.add(com.google.android.gms.maps.model.LatLng(point.lat, point.lng))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The fragment gets its own list, filled right after assignment, separate from the
                // points list handed to the route task.
                val routePoints = ArrayList<com.google.android.gms.maps.model.LatLng>()
                fragment.routePoints = routePoints
                routePoints.addAll(points)
                // With the map ready the points go to a route task; otherwise loading is hidden
                // and the route UI is updated with false.
                if (fragment.mapReady) {
                    ThreadLauncher.launch(RouteTask(9, fragment, points))
                } else {
                    fragment.hideLoading()
                    fragment.updateRouteUi(false)
                }
            }
            1 -> {
                val dialog = this.receiver as ErrorDialog
                val fragment = this.argument as PlugInFragment
                try {
                    // If showing throws, the user is sent to the guest EVSE check screen instead
                    // of staying on a failed dialog.
                    dialog.show(fragment.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    ButtonComposables.findNavController(fragment).navigate(R.id.action_plugInFragment_to_evseCheckGuestFragment, null, null)
                }
            }
            29 -> {
                // The first commit's else: action 29, the other code the build creates (the rest
                // wait in FutureListener.2.kt).
                val dialog = this.receiver as ErrorDialog
                val fragment = this.argument as DradaNixFragment
                try {
                    dialog.show(fragment.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    // Same fallback pattern as action 1, but it leaves the charge-finished screen
                    // for home through the generated navigation action.
                    val controller = ButtonComposables.findNavController(fragment)
                    val action = ChargeFinishedToHomeAction()
                    controller.navigate(action)
                }
            }
            9 -> {
                val providerFuture = this.receiver as ListenableFuture<*>
                val fragment = this.argument as ElectricChargeQRReaderFragment
                // Future.get blocks until the provider is ready and wraps a failure in
                // ExecutionException, which is not caught here.
                val cameraProvider = providerFuture.get() as ProcessCameraProvider
                val metrics = DisplayMetrics()
                val display: Display? = (fragment.binding as ElectricChargeQRReaderBinding).previewView.display
                // Without an attached display the metrics stay zero.
                if (display != null) {
                    display.getRealMetrics(metrics)
                }
                val widthPixels = metrics.widthPixels
                val heightPixels = metrics.heightPixels
                // Long side over short side, so the ratio is at least 1 in either orientation.
                // Example: 1080x2340 gives about 2.167, which is 0.389 from 16:9 and 0.833 from
                // 4:3, so 1 is picked. Zero metrics give 0.0/0 = NaN, every comparison is false,
                // and 16:9 is picked; an exact tie goes to 4:3.
                val ratio = (if (widthPixels < heightPixels) heightPixels else widthPixels).toDouble() /
                    (if (widthPixels > heightPixels) heightPixels else widthPixels)
                // 0 selects 4:3, 1 selects 16:9, whichever is closer to the screen ratio
                val aspectRatio: Int
                if (Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777)) {
                    aspectRatio = 0
                } else {
                    aspectRatio = 1
                }
                // CameraX's public builders stand for the internals the first commit inlined
                // (preview and analysis options, the lens-facing filter 1: the back camera).
                val previewBuilder = Preview.Builder()
                previewBuilder.setTargetAspectRatio(aspectRatio)
                val preview = previewBuilder.build()
                preview.setSurfaceProvider((fragment.binding as ElectricChargeQRReaderBinding).previewView.surfaceProvider)
                val cameraChooser = CameraSelector.Builder().requireLensFacing(1).build()
                val analysisBuilder = ImageAnalysis.Builder()
                analysisBuilder.setTargetAspectRatio(aspectRatio)
                // Strategy 0 is keep-only-latest: frames arriving while the analyzer is busy are
                // dropped rather than queued.
                analysisBuilder.setBackpressureStrategy(0)
                // build() refuses a target resolution set beside the target aspect ratio
                // ("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.").
                val analysis = analysisBuilder.build()
                // Reading value creates the fragment's executor on first access and reuses it
                // afterwards.
                val executor = fragment.lazyDelegate.value as ExecutorService
                val scanCallback = ScanCallback(fragment, 0)
                // Barcode results flow from the analyzer into the scan callback bound to this
                // fragment.
                val analyzer = BarcodeAnalyzer(scanCallback)
                // The analyzer and its executor are installed together; the analysis becomes
                // active with its first analyzer.
                analysis.setAnalyzer(executor, analyzer)
                try {
                    // Clearing earlier bindings first lets this task run again without the
                    // previous use cases staying attached.
                    cameraProvider.unbindAll()
                    // Binding to the fragment ties camera start and stop to its lifecycle.
                    cameraProvider.bindToLifecycle(fragment, cameraChooser, analysis, preview)
                } catch (e: Exception) {
                    // A binding failure is only logged when the fragment has a tag; otherwise it
                    // is dropped silently.
                    val tag = fragment.tag
                    if (tag != null) {
                        AppLogger.error(tag, "Use case binding failed")
                    }
                }
            }
            14 -> {
                val fragment = this.receiver as RecargarVehiculoFragment
                val pollingTask = fragment.loadingSpinner
                // The running polling task is stopped on every update, whatever the status; the
                // running check keeps onStop from firing twice.
                if (pollingTask != null && pollingTask.running) {
                    pollingTask.running = false
                    (pollingTask.onStop as Function0<*>).invoke()
                    val job = pollingTask.job as Job?
                    if (job != null) {
                        job.cancel(null)
                    }
                }
                // A null pricing gives a null status, which matches no branch below, so only the
                // polling stop happens.
                val pricing = this.argument as PricingInfoM?
                val status: Int?
                if (pricing != null) {
                    status = pricing.chargingStatus
                } else {
                    status = null
                }
                // Statuses 5 and 4 clear the pending charge and report that the charge could not
                // start.
                if (status == 5 || status == 4) {
                    AppPreferences.setPendingCharge(null)
                    val message = fragment.getString(R.string.charge_start_error)
                    fragment.showErrorDialog(message)
                } else if (status == 2) {
                    fragment.finishCharge()
                } else if (status == 1 || status == 8 || status == 7) {
                    fragment.chargeStarted = true
                    // The invoice total is replaced through a copy, while the EVSE price per unit
                    // is set on the existing nested object.
                    val updatedInvoice = fragment.invoice.copy(total = pricing!!.totalCost)
                    fragment.invoice = updatedInvoice
                    val evseInvoice: EvseInvoiceM? = updatedInvoice.evse
                    if (evseInvoice != null) {
                        evseInvoice.pricePerUnit = pricing.pricePerUnit
                    }
                    (fragment.binding as RecargarVehiculoBinding).timeText.text = pricing.rechargeTimeSeconds.toLong().formatHms()
                    val seconds = pricing.rechargeTimeSeconds
                    // The previous countdown is cancelled before the new one starts, so two timers
                    // never tick the same view.
                    val previousTimer = fragment.countDownTimer
                    if (previousTimer != null) {
                        previousTimer.cancel()
                    }
                    val timer = ChargeTimer(seconds, fragment)
                    fragment.countDownTimer = timer
                    timer.start()
                    val priceView: TextView = (fragment.binding as RecargarVehiculoBinding).priceText
                    val euro = fragment.getString(R.string.charging_price_per_kwh)
                    val formatArgs = arrayOfNulls<Any>(1)
                    // The formatted money value is the single format argument of the per-kWh price
                    // string.
                    formatArgs[0] = Validators.formatMoney(pricing.pricePerUnit)
                    priceView.text = String.format(euro, *formatArgs)
                } else if (status == 3) {
                    // Status 3 is resolved by the fragment's transaction status: 4, 5, 6, 7, 8 and
                    // 10 end the charge, 11 finishes it, and any other value does nothing.
                    when (fragment.transactionStatus) {
                        4, 5, 6, 7, 8, 10 -> {
                            AppPreferences.setPendingCharge(null)
                            // A charge that never started shows the start error; one that did
                            // start goes to the stopped-recharge screen.
                            if (!fragment.chargeStarted) {
                                val message = fragment.getString(R.string.charge_start_error)
                                fragment.showErrorDialog(message)
                            } else {
                                ButtonComposables.findNavController(fragment).navigate(R.id.stoppedRechargeFragment, null, null)
                            }
                        }
                        11 -> fragment.finishCharge()
                        else -> {}
                    }
                } else if (status == 6 && fragment.transactionStatus == 12) {
                    // Status 6 together with transaction status 12 clears the session, then sends
                    // guests home and other users to the DradaNix screen.
                    RecargarVehiculoFragment.clearSession()
                    if (fragment.user.isInvitado) {
                        ButtonComposables.findNavController(fragment).navigate(R.id.action_recargarVehiculoFragment_to_homeFragment, null, null)
                    } else {
                        ButtonComposables.findNavController(fragment).navigate(R.id.action_recargarVehiculoFragment_to_dradaNixFragment, null, null)
                    }
                }
            }
            else -> {
                // The other actions wait in FutureListener.2.kt: nothing in the build creates them.
            }
        }
    }
}
