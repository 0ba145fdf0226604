/*
 * Packs many unrelated deferred actions into one Runnable type so that any of them can be posted
 * to an executor or handler. The constructor fixes kind, target and payload, and run switches on
 * kind, casting target and payload to whatever that branch expects. A creator that pairs a kind
 * with the wrong types gets a ClassCastException when run executes. Branches share no state with
 * one another. Any kind outside 0 through 21 falls to the last branch, which expects a
 * CameraSession and a use-case key.
 */
package androidx.lifecycle

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.WindowManager

import androidx.concurrent.futures.k_2
import androidx.recyclerview.widget.s_2
import androidx.work.impl.workers.ConstraintTrackingWorker

import activity.ComponentActivityBase
import activity.OnBackInvokedHolder
import app.network.ListenableFutureConverter
import barcode.ResultMetadataType
import camera.CameraSession
import camera.CaptureController
import camera.CaptureResultListener
import camera.ResultListenerGroup
import cameracore.CaptureCallback
import cameracore.UseCaseAttachInfo
import capture.CaptureResolver
import concurrent.CameraProvider
import config.RegionSettings
import consent.ConsentPresenter
import app.ui.binding.HomeScreenBinding
import app.dialog2.MessageDialog
import app.dialog2.PaymentMethodsDialog
import futures.Cancellation
import futures.SettableResult
import futuretools.FutureTransform
import holders.CallbackHolder
import loyaltystate.QrPendingState
import app.taldetro.TaldeTroUpdateHandler
import navhelpers.FragmentNavigation
import app.rfid.ActionRfidUnlockToActiveAgain
import scanner.ScanOutcome
import scanner.ScanSession
import app.state2.StateEmitter
import app.refuel.ToRefuelVehicleAction
import androidx.fragment.app.strictmode.Violation as FragmentViolation
import app.ui2.ExecutorProvider
import support.NavigationSupport
import tracker.StateTracker
import usecases.GetRelatedActiveByCardUseCase
import work.ForegroundTask
import work.SerialRunner
import workresults.RetryResult

import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidStatusInformationFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment
import com.welnevo.xmartplace.ui.screen.gestionconsentimiento.GestionConsentimientoFragment
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroFragment
import com.google.android.gms.internal.measurement.a2_2
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * target is usually the object acted on and payload its argument, but kind 11 reverses this,
 * taking the dialog as target and the fragment as payload, and kind 21 releases both.
 */
class h_2(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : java.lang.Runnable {

    /**
     * The fields never change, so each call repeats its branch's effects: kind 16 asks for another
     * request id, and kind 8 may write another temp file.
     */
    override fun run() {
        when (kind) {
            // === 0: enqueue the runnable, then drain the queue
            0 -> {
                val parent = target as i_2
                val task = payload as java.lang.Runnable
                // offer signals refusal by returning false rather than throwing, so this check
                // turns a refused task into an IllegalStateException, and parent.a() is then not
                // reached.
                if (!parent.d.offer(task)) {
                    throw java.lang.IllegalStateException(
                        "cannot enqueue any more runnables".toString()
                    )
                }
                parent.a()
            }
            // === 1: hand the module to the ready handler
            1 -> {
                ModuleReadyHandler.a(
                    target as ModuleReadyHandler,
                    payload as ModuleInterface
                )
            }
            // === 2: forward the tracker's current state to every listener
            2 -> {
                // The cast checks only that target is a List; each element's type is checked when
                // it is used. currentState is read again for every listener rather than once
                // before the loop.
                val listeners = target as List<StateEmitter>
                val state = payload as StateTracker
                for (listener in listeners) {
                    listener.onStateChanged(state.currentState)
                }
            }
            // === 3: register the back-invoker observer for the dispatcher
            3 -> {
                val callback = payload as OnBackInvokedHolder
                (target as ComponentActivityBase)
                    .addObserverForBackInvoker(callback)
            }
            // === 4: forward the worker's future unless the task was cancelled
            4 -> {
                val future = payload as SettableResult
                val task = target as ForegroundTask
                // When the completion value is a Cancellation, requestInfoAsync is never called,
                // and the future is cancelled with true instead.
                if (!(task.completion.value is Cancellation)) {
                    future.setFuture(task.worker.requestInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            // === 5: retry while constraints are unmet, else follow the inner future
            5 -> {
                val event = payload as CameraProvider
                val worker = target as ConstraintTrackingWorker
                // The test of worker.j and the write to worker.k happen inside one lock on
                // worker.i, so code that changes j under the same lock cannot interleave between
                // them.
                synchronized(worker.i) {
                    if (worker.j) {
                        worker.k.set(RetryResult())
                    } else {
                        worker.k.setFuture(event)
                    }
                }
            }
            // === 6: run the task, then schedule the next one
            6 -> {
                val cast = payload as java.lang.Runnable
                val runner = target as SerialRunner
                // scheduleNext is called whether or not the task throws; an exception from the
                // task still leaves run, but only after scheduleNext returns.
                try {
                    cast.run()
                } finally {
                    runner.scheduleNext()
                }
            }
            // === 7: navigate from the station screen with the transaction id
            7 -> {
                val outerThis = target as RefuelStationFragment
                val cursor = payload as String
                // A null controller skips navigation. A missing current destination maps to 0,
                // which never equals the expected id, so the action is navigated only while the
                // expected destination is current.
                val navController = FragmentNavigation.findNavControllerOrNull(outerThis)
                if (navController != null) {
                    val dest = navController.currentDestination
                    val destId = dest?.id ?: 0
                    if (destId == 2131363405) {
                        val action =
                            ToRefuelVehicleAction(cursor)
                        NavigationSupport.findNavController(outerThis).navigate(action)
                    }
                }
            }
            // === 8: return the scan result (and the optional image) to the calling activity
            8 -> {
                // returnBarcodeImage decides whether the frame is also stored as a JPEG file; the
                // scan text and metadata are returned either way.
                val launcher = (target as CallbackHolder).owner as ScanSession
                val callback = launcher.returnBarcodeImage
                val event = payload as ScanOutcome
                val hostActivity = launcher.activity

                var imagePath: String? = null
                if (callback) {
                    val image = event.frame
                    val inferred = image.data
                    val outer = Rect(0, 0, inferred.width, inferred.height)
                    // The frame bytes are wrapped as a YuvImage in the frame's own format and
                    // compressed to JPEG at quality 90 over the full frame; null strides lets
                    // YuvImage derive them from the width.
                    val plane = YuvImage(
                        inferred.bytes,
                        image.imageFormat,
                        inferred.width,
                        inferred.height,
                        null
                    )
                    val stream = ByteArrayOutputStream()
                    plane.compressToJpeg(outer, 90, stream)
                    val bytes = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 decodes at half width and half height, so a 1280x720 frame
                    // gives a 640x360 bitmap.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)

                    val degree = image.rotation
                    // Only a non-zero rotation builds a new bitmap; rotating that 640x360 bitmap
                    // by 90 yields 360x640, and false turns off filtering.
                    if (degree != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(degree.toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width, bitmap.height,
                            matrix, false
                        )
                    }

                    // If the temp file cannot be created or written, the IOException is only
                    // logged, imagePath stays null, and the result is still returned without an
                    // image path.
                    try {
                        val tempFile = File.createTempFile(
                            "barcodeimage", ".jpg", hostActivity.cacheDir
                        )
                        val output = FileOutputStream(tempFile)
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG, 100, output
                        )
                        output.close()
                        imagePath = tempFile.absolutePath
                    } catch (e: IOException) {
                        Log.w("i", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                val data = Intent("com.google.zxing.client.android.SCAN")
                val activityFlags = 0x80000
                data.addFlags(activityFlags)
                data.putExtra("SCAN_RESULT", event.result.text)
                val previous = event.result
                data.putExtra(
                    "SCAN_RESULT_FORMAT",
                    previous.format.toString()
                )

                // An empty or absent rawBytes leaves SCAN_RESULT_BYTES out entirely instead of
                // adding an empty array.
                var results = previous.rawBytes
                if (results != null && results.size > 0) {
                    data.putExtra("SCAN_RESULT_BYTES", results)
                }
                // Metadata may be null, and each key below is copied only when present, so apart
                // from the text and format every extra is optional for the receiver.
                val meta = previous.resultMetadata
                if (meta != null) {
                    val extension = ResultMetadataType.UPC_EAN_EXTENSION
                    if (meta.containsKey(extension)) {
                        data.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            meta[extension]!!.toString()
                        )
                    }
                    // Orientation may be any Number and is narrowed with toInt, so a Long 90 is
                    // stored as the int 90; a value of another type makes the cast throw.
                    val orientation =
                        (meta[ResultMetadataType.ORIENTATION] as Number?)
                    if (orientation != null) {
                        data.putExtra(
                            "SCAN_RESULT_ORIENTATION",
                            orientation.toInt()
                        )
                    }
                    val ecLevel =
                        meta[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        data.putExtra(
                            "SCAN_RESULT_ERROR_CORRECTION_LEVEL",
                            ecLevel
                        )
                    }
                    val byteSegments =
                        meta[ResultMetadataType.BYTE_SEGMENTS]
                            as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Each segment gets its own numbered key in iteration order, so two
                        // segments produce SCAN_RESULT_BYTE_SEGMENTS_0 and
                        // SCAN_RESULT_BYTE_SEGMENTS_1.
                        var i = 0
                        val j = byteSegments
                        for (segment in j) {
                            data.putExtra(
                                "SCAN_RESULT_BYTE_SEGMENTS_" + i,
                                segment
                            )
                            i++
                        }
                    }
                }
                if (imagePath != null) {
                    data.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // The result is set before closeAndFinish, and it is RESULT_OK even when saving
                // the image failed.
                hostActivity.setResult(android.app.Activity.RESULT_OK, data)
                launcher.closeAndFinish()
            }
            // === 9: strict mode penalty death: log the violation and rethrow it
            9 -> {
                val violation = payload as FragmentViolation
                // target is the fragment name text and may be null, which prints as null. Throwing
                // the violation after logging ends run with it, so whoever runs this Runnable
                // receives the exception.
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in " + (target as String?),
                    violation
                )
                throw violation
            }
            // === 10: store the consents in the presenter
            10 -> {
                val itemState = payload as List<*>
                val outerThis = target as GestionConsentimientoFragment
                val state = outerThis.consentPresenter
                // setValue is called the way Kotlin calls a delegated property's setter, with the
                // first entry of properties as the property reference and the payload list as the
                // new value.
                state.consentsDelegate.setValue(ConsentPresenter.properties[0], itemState)
            }

            // === 11: show the error dialog, navigate away if that fails
            11 -> {
                val dialog = target as MessageDialog
                val self = payload as RfidStatusInformationFragment
                // Any exception from show is swallowed and replaced by navigation to a fixed
                // destination with no arguments and no options.
                try {
                    dialog.show(self.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    NavigationSupport.findNavController(self).navigate(
                        2131362794,
                        null, null
                    )
                }
            }
            // === 12: navigate from the RFID unlock screen with the transaction id
            12 -> {
                val outerThis = target as RfidUnlockFragment
                val cursor = payload as String
                val navController = NavigationSupport.findNavController(outerThis)
                // As in kind 7, a missing current destination becomes 0 and fails the check, but
                // here the controller comes from findNavController with no null test.
                val destId = navController.currentDestination?.id ?: 0
                if (destId == 2131363431) {
                    val action =
                        ActionRfidUnlockToActiveAgain(
                            cursor
                        )
                    navController.navigate(action)
                }
            }

            // === 13: show the promo carousel for the state's items
            13 -> {
                val outerThis = target as TaldeTroFragment
                val promoItems = payload as QrPendingState
                outerThis.showPromoCarousel(promoItems.items)
            }
            // === 14: only when added: build the carousel items and set up the pager
            14 -> {
                val outerThis = target as TaldeTroFragment
                val state = payload as List<*>
                // requireContext throws IllegalStateException when the fragment has no host, so a
                // fragment that is not added skips the whole branch, and its items are dropped.
                if (outerThis.isAdded) {
                    // The lead item has id -1 and text from string resources; its image is one
                    // drawable when the region's country code is PT and the other for every other
                    // region.
                    val item = InfiniteComponentDataItem(
                        -1,
                        "-1",
                        null,
                        outerThis.getString(2132018746),
                        outerThis.getString(2132018745),
                        "",
                        outerThis.getString(2132018744),
                        null,
                        if (RegionSettings.current.countryCode() == "PT") 2131231659 else 2131231660,
                        true
                    )
                    // The fixed item always sits at index 0 ahead of the payload items, so three
                    // items in state give the pager four. The element cast is unchecked.
                    val dataItems = java.util.ArrayList<InfiniteComponentDataItem>()
                    dataItems.add(item)
                    @Suppress("UNCHECKED_CAST")
                    dataItems.addAll(state as List<InfiniteComponentDataItem>)
                    val context = outerThis.requireContext()
                    val viewPager = (outerThis.getBinding() as HomeScreenBinding).taldeTroVpdistrictViewpager
                    val footer = (outerThis.getBinding() as HomeScreenBinding).taldeTroVpdistrictIndicator
                    val wrapped = dataItems.toList()
                    // The pager, its indicator, a snapshot of the items, a layout resource and the
                    // handler go to s_2's constructor; the created object is not kept here.
                    val callback = TaldeTroUpdateHandler(outerThis, 0)
                    s_2(
                        context, viewPager, footer, wrapped,
                        2131558619, callback
                    )
                }
            }
            // === 15: resize the dialog window to at least 90% of the decor height
            15 -> {
                val outerThis = target as PaymentMethodsDialog
                val dialog = outerThis.dialog
                val window = dialog?.window
                // A missing dialog, window or decor view leaves maxHeight at 0 and so gives a
                // target of 0. A decor 2000 pixels tall gives (2000 * 0.9).toInt() = 1800.
                var maxHeight = 0
                if (window != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        maxHeight = decorView.height
                    }
                }
                val maxHeightFactor = maxHeight.toDouble()
                val heightFactor =
                    (maxHeightFactor * 0.9).toInt()
                val window2 = outerThis.dialog?.window
                if (window2 != null) {
                    // Height is the larger of the target and the payload's height, with missing
                    // params counting as 0; width is taken from the payload as is. A payload
                    // height of 1500 against a target of 1800 gives 1800, and 1900 stays 1900.
                    // MATCH_PARENT (-1) or WRAP_CONTENT (-2) always loses to a target of 0 or
                    // more.
                    val lp = payload as WindowManager.LayoutParams?
                    val width = lp?.width ?: 0
                    val height =
                        if (heightFactor >= (lp?.height ?: 0)) heightFactor
                        else lp?.height ?: 0
                    window2.setLayout(width, height)
                }
            }
            // === 16: resolve a capture future and propagate it to the completer
            16 -> {
                val controller = target as CaptureController
                // nextRequestId is called once per run. The future built from the controller and
                // that id is handed, with the payload and the background executor, to
                // FutureTransform.propagate.
                val n = controller.nextRequestId()
                val future =
                    ListenableFutureConverter.toFuture(
                        CaptureResolver(
                            controller,
                            n
                        )
                    )
                val executor =
                    ExecutorProvider.getBackgroundExecutor()
                FutureTransform.propagate(
                    true,
                    future,
                    payload as k_2,
                    executor
                )
            }
            // === 17: unregister the capture callback
            17 -> {
                val parentObj = target as CaptureController
                // The callback is removed from both the set and the executor map, so neither keeps
                // an entry the other lacks; removing a callback that is absent leaves both
                // unchanged.
                val callbacks = parentObj.callbacks
                val key = payload as CaptureCallback
                (callbacks.callbackSet as HashSet<Any>).remove(key)
                (callbacks.executorMap as ArrayMap<Any, Any>).remove(key)
            }
            // === 18: report a capture failure
            18 -> {
                val failure = payload as a2_2
                val parentObj = target as CaptureCallback
                parentObj.onCaptureFailed(failure)
            }
            // === 19: report a completed capture
            19 -> {
                val image = payload as GetRelatedActiveByCardUseCase
                val parentObj = target as CaptureCallback
                parentObj.onCaptureCompleted(image)
            }
            // === 20: drop the listeners that the capture result satisfies
            20 -> {
                val captureResult = payload as TotalCaptureResult
                val parentObj = target as ResultListenerGroup
                // Listeners are gathered first and removed after the loop, because removing from a
                // HashSet while a for loop iterates it throws ConcurrentModificationException. A
                // listener stays registered until its onCaptureResult returns true.
                val toRemove = HashSet<CaptureResultListener>()
                val listeners = parentObj.listeners as HashSet<CaptureResultListener>
                val outer = listeners
                for (elem in outer) {
                    if (elem.onCaptureResult(captureResult)) {
                        toRemove.add(elem)
                    }
                }
                if (!toRemove.isEmpty()) {
                    listeners.removeAll(toRemove)
                }
            }
            // === 21: release the surface and its texture
            21 -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }

            // === default: mark the use case inactive and update the session
            else -> {
                val outerThis = target as CameraSession
                val key = payload as String
                outerThis.debugLog("Use case $key INACTIVE", null)
                // Drop the use case entry once it is neither active nor attached
                val map = outerThis.useCaseRegistry.attachInfo as LinkedHashMap<String, UseCaseAttachInfo>
                // An unknown key leaves the map untouched, yet updateCaptureSession below still
                // runs.
                if (map.containsKey(key)) {
                    val useCase = map[key] as UseCaseAttachInfo
                    useCase.active = false
                    // An entry that is still attached is kept, now with active false.
                    if (!useCase.attached) {
                        map.remove(key)
                    }
                }
                outerThis.updateCaptureSession()
            }
        }
    }
}
