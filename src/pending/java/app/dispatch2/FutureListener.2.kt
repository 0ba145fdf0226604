// Rest of FutureListener (app/dispatch2/FutureListener.kt), line for line as the first commit has them, with the imports only they
// use: its branches 0, 2-8, 10-13, 15-17, 19-23 and 25-28 (merged library lambdas nothing in the app creates), then terminateSurface()
// (called only by branch 8). Branches 1 (the plug-in screen's error dialog), 9 (the QR reader's camera), 14 (the charge's pricing),
// 18 (the route's path), 24 (the splash) and the else (action 29, DradaNix's) are back in the class.
import accessibility.AccessibilityBridge
import accessibility.BridgeView
import adapters.FunctionAdapter
import callbacks.MultiResolver
import camera.CaptureOutput
import camera.CaptureProcessorPipeline
import camera.ImageFrame
import camera.PreviewSurfaceProvider
import camera.PreviewSurfaceRequest
import camera.ReleasableSurface
import camera.ResizedImage
import camera.SurfaceOutput
import cameraconfig.CameraState
import cameraconfig.StateObserver
import cameraconfig.StateValue
import cameraconfig.ValueConsumer
import camerainfo.CameraInfoImpl
import capture.ImageBundle
import clocks.LocalClock
import app.iteration.CollectionSizes
import fonts.FontCallback
import futurechain.FutureChain
import futurechain.FutureUtils
import app.network.ListenableFutureConverter
import futurestate.CancelledState
import holders.OutputHolder
import logext.LoggerExtensions
import multicallback.MultiCallback
import app.nav.core.NavDirections
import ntp.NtpServer
import ntpclient.CompositeClient
import ntpclient.ResponseCacheWrapper
import ntpclock.NtpClock
import ntpdefaults.NtpDefaults
import ntpservice.NtpComponent
import ntpservice.NtpService
import previewimpl.StreamState
import previewimpl.StreamStateStep
import previewimpl.SurfaceViewImpl
import previewimpl.TextureViewImpl
import results.PendingResult
import app.polling.CoreConfiguration
import sdkcore.SdkCore
import sdkinternal.FeatureEventSink
import sdkinternal.SyncErrorMessage
import sdkinternal.TimeSyncInitializer
import app.logging2.LogLevel
import app.logging2.LogTarget
import synccache.SyncResponseCache
import timeprovider.ClockTimeProvider
import timesync.ItemConsumer
import timesync.SyncListener
import app.ui2.ExecutorProvider
import workrunner.WorkRunner
import workrunner.WorkToken
import worklauncher.WorkLauncher
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.util.Size
import androidx.camera.view.PreviewView
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.a2_2
import java.util.Collections
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.Pair
import builders.ValueHolder
import cameraconfig.DeferrableSurface
import concurrent.ListenableTask
import uiutils.UiUtils
import app.ui2.ButtonComposables
import app.ui2.LogGate
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import java.util.ArrayList
            /**
             * Chooses one deferred action by branch code and runs it on the instance's receiver
             * and argument, cast to the types that code expects; a code paired with other types
             * fails with a ClassCastException. Most branches are short hand-offs: a value goes to
             * a consumer, a surface is released or closed, a surface request reaches its provider,
             * or a finished job is reported. The longer ones react to camera state by starting or
             * cancelling a chain of futures, hand a processed image to a capture processor, and
             * build and start an NTP-backed clock. Branch 10 calls terminateSurface(), which waits
             * for a surface's termination and either logs the counts or rethrows the failure.
             */
            0 -> {
                val handler: Handler
                // On API 28 and above the handler comes from AsyncHandlers.createAsync; older
                // releases build a plain Handler. Both are given the main looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is always 1000, so nextInt falls in 0..999.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                val context = this.argument as Context
                // The ContextTask runs 5000 to 5999 ms later; for example, nextInt 250 gives a
                // delay of 5250 ms.
                handler.postDelayed(ContextTask(context, 0), (nextInt + 5000).toLong())
            }
            2 -> {
                val result = this.receiver as PendingResult
                (this.argument as ValueConsumer).accept(result)
            }
            3 -> {
                val pipeline = this.receiver as CaptureProcessorPipeline
                val image = this.argument as ImageFrame
                // The closed flag is read under the pipeline lock. On a closed pipeline the image
                // is not processed, but the processing flag below is still reset.
                val closed = synchronized(pipeline.lock) { pipeline.closed }
                if (!closed) {
                    val size = Size(image.width, image.height)
                    // The first key of the pending image's tag map is the capture id, and its
                    // value is the stage id. An empty tag map makes next() throw
                    // NoSuchElementException.
                    val captureId = pipeline.pendingImage.tagBundle().tags.keys.iterator().next() as String
                    val stageId = pipeline.pendingImage.tagBundle().tags.get(captureId) as Int
                    val pendingImage = pipeline.pendingImage
                    val resized = ResizedImage(image, size, pendingImage)
                    // The pending image is cleared once it is wrapped in the ResizedImage, so a
                    // later call cannot reuse it.
                    pipeline.pendingImage = null
                    val stageIds = Collections.singletonList(stageId)
                    val imageBundle = ImageBundle(stageIds, captureId)
                    imageBundle.addImage(resized)
                    // A processor failure is only logged and not rethrown, so the reset and
                    // onProcessingDone below still run.
                    try {
                        pipeline.processor.process(imageBundle)
                    } catch (e: Exception) {
                        LogGate.error("CaptureProcessorPipeline", "Post processing image failed! " + e.message)
                    }
                }
                // Processing is reset under the lock on both the closed and the processed path.
                // onProcessingDone is then called outside the lock.
                synchronized(pipeline.lock) {
                    pipeline.processing = false
                }
                pipeline.onProcessingDone()
            }
            /**
             * The receiver is always released. The argument is an optional second surface,
             * released only when it is present.
             */
            4 -> {
                (this.receiver as ReleasableSurface).release()
                val other = this.argument as ReleasableSurface?
                if (other != null) {
                    other.release()
                }
            }
            5 -> {
                val output = this.receiver as CaptureOutput
                (this.argument as ValueConsumer).accept(output)
            }
            6 -> {
                (this.receiver as PreviewSurfaceProvider).onSurfaceRequested(this.argument as PreviewSurfaceRequest)
            }
            7 -> {
                (this.receiver as SurfaceOutput).close()
                // The argument may be null; a(null) is called on it only when it is present, and
                // only after the surface is closed.
                val completer = this.argument as androidx.concurrent.futures.k_2?
                if (completer != null) {
                    completer.a(null)
                }
            }
            8 -> {
                // The holder's output is unwrapped as a SurfaceOutput before it goes to the
                // consumer.
                val output = (this.receiver as OutputHolder).output as SurfaceOutput
                (this.argument as ValueConsumer).accept(output)
            }
            10 -> {
                this.terminateSurface()
            }
            11 -> {
                ((this.receiver as a2_2).e as androidx.lifecycle.M_2).i(this.argument as StateObserver)
            }
            12 -> {
                val observer = this.receiver as StateObserver
                // Updates are ignored once the observer's active flag is false.
                if (observer.active.get()) {
                    val stateValue = this.argument as StateValue
                    val streamObserver = observer.streamObserver
                    val state = stateValue.value as CameraState
                    val idle = StreamState.IDLE
                    // CLOSING, CLOSED, RELEASING and RELEASED go to the else branch below. Any
                    // state outside both lists leaves the stream untouched.
                    if (state != CameraState.CLOSING && state != CameraState.CLOSED && state != CameraState.RELEASING && state != CameraState.RELEASED) {
                        // Monitoring starts only for OPENING, OPEN or PENDING_OPEN, and only when
                        // it is not already running, so repeated OPEN updates do not start a
                        // second chain.
                        if ((state == CameraState.OPENING || state == CameraState.OPEN || state == CameraState.PENDING_OPEN) && !streamObserver.monitoring) {
                            streamObserver.updateState(idle)
                            val callbacks = ArrayList<Any?>()
                            val cameraInfo = streamObserver.cameraInfo as CameraInfoImpl
                            // The chain begins with the MultiResolver's future. It then runs two
                            // StreamStateSteps in sequence on direct executors, the second wrapped
                            // in FunctionAdapter, and shares the callbacks list with the final
                            // MultiCallback.
                            val chain = FutureChain.from(ListenableFutureConverter.getFuture(MultiResolver(streamObserver, cameraInfo, callbacks, 2)))
                            val firstStep = StreamStateStep(streamObserver)
                            val firstExecutor = ExecutorProvider.direct()
                            val firstFuture = FutureUtils.transformAsync(chain, firstStep, firstExecutor)
                            val secondStep = StreamStateStep(streamObserver)
                            val secondExecutor = ExecutorProvider.direct()
                            val secondFuture = FutureUtils.transformAsync(firstFuture, FunctionAdapter(secondStep, 21), secondExecutor)
                            // The final future is stored so the closing branch can cancel it
                            // later.
                            streamObserver.flowFuture = secondFuture
                            FutureUtils.addCallback(secondFuture, MultiCallback(streamObserver, callbacks, cameraInfo, 8), ExecutorProvider.direct())
                            streamObserver.monitoring = true
                        }
                    } else {
                        // The stream returns to IDLE on every closing or released state.
                        // Cancellation happens only while monitoring.
                        streamObserver.updateState(idle)
                        if (streamObserver.monitoring) {
                            streamObserver.monitoring = false
                            val pending = streamObserver.flowFuture as FutureChain?
                            if (pending != null) {
                                // cancel(false) does not interrupt a running step. Clearing
                                // flowFuture afterwards lets the next open start a fresh chain.
                                pending.cancel(false)
                                streamObserver.flowFuture = null
                            }
                        }
                    }
                }
            }
            13 -> {
                (this.receiver as FontCallback).onTypefaceRetrieved(this.argument as Typeface)
            }
            15 -> {
                val dialog = this.receiver as ErrorDialog
                val fragment = this.argument as RecargarVehiculoFragment
                // If showing the dialog throws any Exception, the code instead navigates to a
                // fixed destination id, but only when a nav controller is found for the fragment.
                try {
                    dialog.show(fragment.childFragmentManager, "dialogdefaulterror")
                } catch (e: Exception) {
                    val controller = UiUtils.findNavControllerOrNull(fragment)
                    if (controller != null) {
                        controller.navigate(2131362135, null, null)
                    }
                }
            }
            16 -> {
                val fragment = this.receiver as RecargarVehiculoFragment
                val directions = this.argument as NavDirections
                val controller = ButtonComposables.findNavController(fragment)
                val destination = controller.currentDestination()
                // Navigation happens only when the current destination defines
                // directions.actionId; otherwise nothing is done.
                if (destination != null && destination.findAction(directions.actionId) != null) {
                    controller.navigateTo(directions)
                }
            }
            17 -> {
                val core = this.receiver as SdkCore
                val configuration = this.argument as CoreConfiguration
                // No event is sent when the "rum" feature is absent.
                val feature = core.feature("rum")
                if (feature != null) {
                    val typePair = Pair("type", "telemetry_configuration")
                    val trackErrorsPair = Pair("track_errors", configuration.trackErrors)
                    val upload = configuration.upload
                    val batchSizePair = Pair("batch_size", upload.batchSize.value)
                    val uploadFrequencyPair = Pair("batch_upload_frequency", upload.uploadFrequency.value)
                    // use_proxy is true exactly when a proxy is configured, and
                    // use_local_encryption is always false.
                    val useProxy = upload.proxy != null
                    val pairs = arrayOf<Pair<String, Any?>>(
                        typePair,
                        trackErrorsPair,
                        batchSizePair,
                        uploadFrequencyPair,
                        Pair("use_proxy", useProxy),
                        Pair("use_local_encryption", false)
                    )
                    // mapOf keeps insertion order, so the event lists type, track_errors,
                    // batch_size, batch_upload_frequency, use_proxy and use_local_encryption in
                    // that order.
                    val map = mapOf(*pairs)
                    (feature as FeatureEventSink).sendEvent(map)
                }
            }
            19 -> {
                val initializer = this.receiver as TimeSyncInitializer
                var context = this.argument as Context
                // Device-protected storage can be read before the user unlocks the device. The
                // original context is kept if the call returns null.
                val protectedContext = context.createDeviceProtectedStorageContext()
                if (protectedContext != null) {
                    context = protectedContext
                }
                val servers = arrayOf(NtpServer.NTP_0, NtpServer.NTP_1, NtpServer.NTP_2, NtpServer.NTP_3).toList() as Iterable<*>
                // Hosts keep the order NTP_0 to NTP_3; the list is presized from the servers'
                // size.
                val hosts = ArrayList<String>(CollectionSizes.sizeOrDefault(servers))
                for (server in servers as Iterable<NtpServer>) {
                    hosts.add(server.host)
                }
                val unit = TimeUnit.MINUTES
                // 30 minutes is 1,800,000 ms for cache expiration, and 5 minutes is 300,000 ms for
                // the minimum wait.
                val cacheExpirationMs = unit.toMillis(30L)
                val minWaitMs = unit.toMillis(5L)
                val internalLogger = initializer.internalLogger
                val syncListener = SyncListener(internalLogger, 1)
                val requestTimeout = NtpDefaults.requestTimeout
                val maxResponseTime = NtpDefaults.maxResponseTime
                val localClock = LocalClock(23)
                // Mode 0 is Context.MODE_PRIVATE. The preferences back the response cache, which
                // the service reads through ResponseCacheWrapper.
                val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)
                val syncResponseCache = SyncResponseCache(sharedPreferences)
                val firstComponent = NtpComponent()
                val secondComponent = NtpComponent()
                val client = CompositeClient(localClock, firstComponent, secondComponent, 27)
                val cacheWrapper = ResponseCacheWrapper(syncResponseCache, localClock)
                // The service receives the hosts, request timeout, minimum wait, cache expiration
                // and maximum response time in that order, all drawn from the values above.
                val service = NtpService(client, localClock, cacheWrapper, syncListener, hosts, requestTimeout, minWaitMs, cacheExpirationMs, maxResponseTime)
                val clock = NtpClock(service, localClock)
                // Only IllegalStateException from start() is caught and logged; any other
                // exception leaves this branch before the clock is installed.
                try {
                    service.start()
                } catch (e: IllegalStateException) {
                    LoggerExtensions.log(initializer.internalLogger, LogLevel.ERROR, LogTarget.MAINTAINER, SyncErrorMessage.instance, e, 48)
                }
                // The clock and its time provider are installed even when start() failed with
                // IllegalStateException.
                initializer.timeProvider = ClockTimeProvider(clock)
                initializer.ntpClock = clock
            }
            20 -> {
                (this.receiver as JobInfoSchedulerService).jobFinished(this.argument as JobParameters, false)
            }
            21 -> {
                ((this.receiver as ValueHolder).value as PreviewView).n.f(this.argument as PreviewSurfaceRequest)
            }
            22 -> {
                val callback = (this.receiver as SurfaceViewImpl).surfaceCallback
                // The previous request is cancelled before the new one is stored.
                callback.cancelPreviousRequest()
                val request = this.argument as PreviewSurfaceRequest
                callback.surfaceRequest = request
                val size = request.resolution as Size
                callback.targetSize = size
                // The flag is reset so tryToComplete must provide a surface for this new request.
                callback.wasSurfaceProvided = false
                // If the request cannot be completed yet, the holder is fixed to the requested
                // resolution (for example 1920×1080) to wait for a new surface of that size.
                if (!callback.tryToComplete()) {
                    LogGate.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    callback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                }
            }
            23 -> {
                val impl = this.receiver as TextureViewImpl
                val current = impl.surfaceRequest
                // The identity check (===) clears the stored request and its result only when the
                // finished request is the one still held; a newer request stays.
                if (current != null && current === (this.argument as PreviewSurfaceRequest)) {
                    impl.surfaceRequest = null
                    impl.pendingResult = null
                }
                // The pending frame callback is completed and dropped whether or not the request
                // matched.
                val frameCallback = impl.frameCallback
                if (frameCallback != null) {
                    frameCallback.complete()
                    impl.frameCallback = null
                }
            }
            25 -> {
                val callback = this.receiver as MultiCallback
                val element = this.argument
                (callback.first as ItemConsumer).consume(element)
            }
            26 -> {
                AccessibilityBridge.applyResponses(this.receiver as BridgeView, this.argument as LongSparseArray<*>)
            }
            27 -> {
                val runner = this.receiver as WorkRunner
                val future = this.argument as ListenableTask
                // If the runner's result future is already cancelled, the task is cancelled with
                // interruption.
                if (runner.resultFuture.state is CancelledState) {
                    future.cancel(true)
                }
            }
            28 -> {
                val launcher = this.receiver as WorkLauncher
                val token = this.argument as WorkToken
                (launcher.processor as a2_2).x(token, 3)
            }

    /**
     * get() blocks until the surface's termination future finishes. On success the active count is
     * decremented and logged with the total. On failure it logs the stack trace passed as the
     * argument and rethrows.
     */
    private fun terminateSurface() {
        val surface = receiver as DeferrableSurface
        val stackTrace = argument as String
        try {
            surface.terminationFuture.get()
            surface.logCounts(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated")
        } catch (e: Exception) {
            LogGate.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace)
            // The message is built under the surface lock, so closed and use_count are read
            // together. The IllegalArgumentException keeps the original failure as its cause.
            synchronized(surface.lock) {
                val message = String.format(
                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                    surface, surface.closed, surface.useCount
                )
                throw IllegalArgumentException(message, e)
            }
        }
    }
