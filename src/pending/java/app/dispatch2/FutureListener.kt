package app.dispatch2



import analysis.AnalyzerAdapter

import barcode.BarcodeAnalyzer

import builders.ValueHolder


import camera.AnalysisBuilder
import camera.CameraChooser
import camera.ImageAnalysisUseCase

import cameraconfig.AnalysisConfig
import cameraconfig.DeferrableSurface
import cameraconfig.ImageOutputOptions
import cameraconfig.LensFacingFilter
import cameraconfig.MutableOptions
import cameraconfig.OptionBundle


import cameraprovider.LifecycleCameraProvider




import concurrent.ListenableTask

import app.ui.binding.ElectricChargeQRReaderBinding
import app.ui.binding.RecargarVehiculoBinding

import dialogs.ErrorDialog

import events.ChargeEvents


import formatting.Formatters





import jobs.TaskLauncher
import jobs.WorkHandle


import logging.AppLog


import navactions.ChargeFinishedToHomeAction









import routing.RouteTask

import scanner.ScanCallback





import splash.SplashStartup


import textformat.TextFormatting


import timers.ChargeTimer


import uiutils.UiUtils

import app.ui2.ButtonComposables
import app.ui2.LogGate
import app.ui2.ThreadLauncher



import android.graphics.drawable.AnimationDrawable
import android.util.DisplayMetrics
import android.view.Display
import android.widget.TextView


import com.welnevo.xmartplace.api.models.evse.EvseInvoiceM
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.dradanix.DradaNixFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import com.google.maps.model.DirectionsLeg
import com.google.maps.model.DirectionsResult
import com.google.maps.model.DirectionsRoute
import com.google.maps.model.DirectionsStep
import com.google.maps.model.EncodedPolyline
import com.google.maps.model.LatLng

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService


/**
 * Runs one of several small tasks picked by action. receiver and argument are cast to whatever
 * that case expects, so a wrong pairing fails with ClassCastException only when run() executes,
 * not at construction. Any code outside 0..28 falls to the last branch.
 */
class FutureListener(
    public val action: Int,
    public val receiver: Any?,
    public val argument: Any?
) : Runnable {

    /**
     * Blocks until the surface's termination future completes. On success the active count drops
     * by one and both counts are logged. On failure the stack trace passed in as argument is
     * logged, then the error is rethrown.
     */
    private fun terminateSurface() {
        val surface = receiver as DeferrableSurface
        val stackTrace = argument as String
        try {
            surface.terminationFuture.get()
            surface.logCounts(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated")
        } catch (e: Exception) {
            LogGate.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace)
            // closed and useCount are read under the surface lock so the message shows one
            // consistent snapshot. The exception is thrown from inside the lock and is not
            // swallowed.
            synchronized(surface.lock) {
                val message = String.format(
                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                    surface, surface.closed, surface.useCount
                )
                throw IllegalArgumentException(message, e)
            }
        }
    }

    public final override fun run(): Unit {
        when (this.action) {
            1 -> {
                val dialog = this.receiver as ErrorDialog
                val fragment = this.argument as PlugInFragment
                // If the dialog cannot be shown, the catch navigates away instead, so the user
                // still leaves this screen.
                try {
                    dialog.show(fragment.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    ButtonComposables.findNavController(fragment).navigate(2131362104, null, null)
                }
            }
            9 -> {
                val providerFuture = this.receiver as ListenableTask
                val fragment = this.argument as ElectricChargeQRReaderFragment
                val cameraProvider = providerFuture.get() as LifecycleCameraProvider
                val metrics = DisplayMetrics()
                val display: Display? = (fragment.getBinding() as ElectricChargeQRReaderBinding).previewView.display
                // With no display the metrics stay 0x0, the ratio becomes 0.0/0 = NaN, and both
                // distance comparisons are false, so aspectRatio ends up 1.
                if (display != null) {
                    display.getRealMetrics(metrics)
                }
                val widthPixels = metrics.widthPixels
                val heightPixels = metrics.heightPixels
                // The long side is divided by the short side, so orientation doesn't matter. For
                // example, 1080x2400 gives 2.22, which is 0.44 from 16:9 and 0.89 from 4:3, so
                // 16:9 is chosen.
                val ratio = (if (widthPixels < heightPixels) heightPixels else widthPixels).toDouble() /
                    (if (widthPixels > heightPixels) heightPixels else widthPixels)
                // 0 selects 4:3, 1 selects 16:9, whichever is closer to the screen ratio
                val aspectRatio: Int
                if (Math.abs(ratio - 1.3333333333333333) <= Math.abs(ratio - 1.7777777777777777)) {
                    aspectRatio = 0
                } else {
                    aspectRatio = 1
                }
                val previewBuilder = ValueHolder(11)
                val aspectRatioOption = ImageOutputOptions.TARGET_ASPECT_RATIO
                (previewBuilder.value as MutableOptions).insertOption(aspectRatioOption, aspectRatio)
                val preview = previewBuilder.build()
                preview.setSurfaceProvider((fragment.getBinding() as ElectricChargeQRReaderBinding).previewView.surfaceProvider)
                val filters = LinkedHashSet<Any?>()
                val lensFilter = LensFacingFilter()
                lensFilter.lensFacing = 1
                filters.add(lensFilter)
                val cameraChooser = CameraChooser()
                cameraChooser.filters = filters
                val analysisBuilder = AnalysisBuilder(0)
                analysisBuilder.options.insertOption(aspectRatioOption, aspectRatio)
                analysisBuilder.options.insertOption(AnalysisConfig.BACKPRESSURE_STRATEGY, 0)
                val options = analysisBuilder.options
                var configuredAspectRatio: Any? = null
                // Checks that target aspect ratio and target resolution are never both set. A
                // missing option throws IllegalArgumentException, which here just means unset.
                try {
                    configuredAspectRatio = options.retrieveOption(aspectRatioOption)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                if (configuredAspectRatio != null) {
                    var configuredResolution: Any? = null
                    try {
                        configuredResolution = options.retrieveOption(ImageOutputOptions.TARGET_RESOLUTION)
                    } catch (e: IllegalArgumentException) {
                        // option not set
                    }
                    if (configuredResolution != null) {
                        throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
                    }
                }
                val analysisConfig = AnalysisConfig(OptionBundle.from(analysisBuilder.options))
                val analysis = ImageAnalysisUseCase(analysisConfig)
                val executor = fragment.cameraExecutor.value as ExecutorService
                val scanCallback = ScanCallback(fragment, 0)
                val analyzer = BarcodeAnalyzer(scanCallback)
                // The analyzer is installed under the analysis lock, and the runner's analyzer and
                // executor change together under the runner lock. The state is set to 1 and
                // notifyActive fires only on the first install, when no analyzer was set.
                synchronized(analysis.analysisLock) {
                    val runner = analysis.analyzerRunner
                    val adapter = AnalyzerAdapter(analyzer, 1)
                    synchronized(runner.lock) {
                        runner.analyzer = adapter
                        runner.executor = executor
                    }
                    if (analysis.analyzer == null) {
                        analysis.state = 1
                        analysis.notifyActive()
                    }
                    analysis.analyzer = analyzer
                }
                // unbindAll runs first so use cases from an earlier bind don't stay attached. A
                // bind failure is logged only when the fragment has a tag; otherwise it passes
                // silently.
                try {
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(fragment, cameraChooser, analysis, preview)
                } catch (e: Exception) {
                    val tag = fragment.tag
                    if (tag != null) {
                        UiUtils.logError(AppLog.instance, tag, "Use case binding failed")
                    }
                }
            }
            14 -> {
                val fragment = this.receiver as RecargarVehiculoFragment
                val pollingTask = fragment.pollingTask
                // Polling is stopped before the result is handled, so no later poll overwrites it.
                // onStop runs before the job is cancelled.
                if (pollingTask != null && pollingTask.running) {
                    pollingTask.running = false
                    (pollingTask.onStop as Function0<*>).invoke()
                    val job = pollingTask.job as WorkHandle?
                    if (job != null) {
                        job.cancel(null)
                    }
                }
                val pricing = this.argument as PricingInfoM?
                val status: Int?
                if (pricing != null) {
                    status = pricing.status()
                } else {
                    status = null
                }
                // A null pricing yields a null status, which matches no branch, so only the
                // polling stop above happens.
                if (status == 5 || status == 4) {
                    ChargeEvents.pending.update(null)
                    val message = fragment.getString(2132017697)
                    fragment.showChargeError(message)
                } else if (status == 2) {
                    fragment.finishCharge()
                } else if (status == 1 || status == 8 || status == 7) {
                    // pricing is non-null here, because a non-null status was read from it.
                    val updatedInvoice = Invoice.copyWith(fragment.invoice, pricing!!.invoiceTotal(), 0, null, null, -33)
                    fragment.invoice = updatedInvoice
                    val evseInvoice: EvseInvoiceM? = updatedInvoice.evseInvoice()
                    if (evseInvoice != null) {
                        evseInvoice.updateAmount(pricing.amount())
                    }
                    (fragment.getBinding() as RecargarVehiculoBinding).timeText.text = UiUtils.formatTime(pricing.seconds())
                    val seconds = pricing.seconds()
                    // The previous timer is cancelled before it is replaced, so only one countdown
                    // ever ticks.
                    val previousTimer = fragment.countDownTimer
                    if (previousTimer != null) {
                        previousTimer.cancel()
                    }
                    val timer = ChargeTimer(seconds, fragment)
                    fragment.countDownTimer = timer
                    timer.start()
                    val priceView: TextView = (fragment.getBinding() as RecargarVehiculoBinding).priceText
                    val euro = fragment.getString(2132017746)
                    val formatArgs = arrayOfNulls<Any>(1)
                    formatArgs[0] = Formatters.formatAmount(pricing.amount())
                    TextFormatting.formatInto(formatArgs, 1, euro, "format(...)", priceView)
                } else if (status == 3) {
                    // For status 3 the action depends on chargeState. States not listed are
                    // ignored.
                    when (fragment.chargeState) {
                        4, 5, 6, 7, 8, 10 -> {
                            ChargeEvents.pending.update(null)
                            if (!fragment.chargeStarted) {
                                val message = fragment.getString(2132017697)
                                fragment.showChargeError(message)
                            } else {
                                ButtonComposables.findNavController(fragment).navigate(2131363591, null, null)
                            }
                        }
                        11 -> fragment.finishCharge()
                        else -> {}
                    }
                } else if (status == 6 && fragment.chargeState == 12) {
                    RecargarVehiculoFragment.resetChargeSession()
                    if (fragment.session.isInvitado()) {
                        ButtonComposables.findNavController(fragment).navigate(2131362135, null, null)
                    } else {
                        ButtonComposables.findNavController(fragment).navigate(2131362134, null, null)
                    }
                }
            }
            18 -> {
                val fragment = this.receiver as GalneBexFragment
                val points = ArrayList<com.google.android.gms.maps.model.LatLng>()
                val steps = ArrayList<DirectionsStep>()
                val result = this.argument as DirectionsResult?
                if (result != null && result.routes != null) {
                    val routes: Array<DirectionsRoute> = result.routes
                    if (routes.isNotEmpty()) {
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
                                                    points.add(com.google.android.gms.maps.model.LatLng(point.lat, point.lng))
                                                }
                                            }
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
                // The fragment gets its own copy of the points, while RouteTask gets the original
                // list.
                val routePoints = ArrayList<com.google.android.gms.maps.model.LatLng>()
                fragment.routePoints = routePoints
                routePoints.addAll(points)
                // If the map is not ready, nothing is drawn: loading is hidden and the route UI is
                // updated with false.
                if (fragment.mapReady) {
                    ThreadLauncher.launch(RouteTask(9, fragment, points))
                } else {
                    fragment.hideLoading()
                    fragment.updateRouteUi(false)
                }
            }
            24 -> {
                val animation = this.receiver as AnimationDrawable
                val fragment = this.argument as SplashFragment
                // The animation starts before the startup work is launched in the fragment scope.
                animation.start()
                TaskLauncher.start(fragment.scope, null, null, SplashStartup(fragment, null), 3)
            }
            else -> {
                // Reached for action 29 and every other code not listed above.
                val dialog = this.receiver as ErrorDialog
                val fragment = this.argument as DradaNixFragment
                try {
                    dialog.show(fragment.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    val controller = ButtonComposables.findNavController(fragment)
                    val action = ChargeFinishedToHomeAction()
                    controller.navigateTo(action)
                }
            }
        }
    }
}
