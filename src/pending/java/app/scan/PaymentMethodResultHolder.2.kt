// Rest of app.scan.PaymentMethodResultHolder (src/main/java/app/scan/PaymentMethodResultHolder.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.SystemClock
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import com.google.android.gms.common.internal.LibraryVersion
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import actionbar.CompatDelegate
import actionbar.ToolbarBar
import barcode.BarcodeDetector
import barcode.BarcodeScannerClient
import barcode.ScannerFactory
import barcode.ScanningModule
import camera.CameraImage
import camera.CaptureOptionsBuilder
import camera.ErrorListener
import camera.ImageAnalyzer
import camera.StateError
import camera2.Camera2Camera
import camera2.ZoomImpl
import cards.CardDataSource
import characteristics.CameraCharacteristicsCompat
import compat.Api28Variant
import compat.LegacyVariant
import emoji.EmojiLoader
import emojistate.LoadCallback
import emojitext.EditTextHelper
import errors.DetectionException
import events.LogEvent
import flow.FlowOps
import flow.FlowWrapper
import futures.FutureCallback
import imageheader.ByteReader
import imageheader.EndOfFileException
import immutable.ConstantState
import insets.OnApplyInsetsListener
import insets.WindowInsetsInfo
import insetsview.InsetsAwareView
import instances.InstanceMap
import lifecycle.DeferredHelper
import lifecycle.DelegateCreatedListener
import lifecycle.LifecycleDelegate
import lifecycle.PendingAction
import listeners.ScanCompleteListener
import localrepo.LocalRepository
import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import mlcommon.BackgroundExecutor
import mlcommon.ComponentContext
import qrcode.QrCode
import repo.RemoteRepository
import session.SessionConfig
import session.SurfaceClosedException
import state.Policies
import state.State
import state.StateFactory
import store.DataStoreHolder
import support.CameraLogger
import support.Checks
import support.ExecutorUtils
import support.LogEventBuilder
import support.ModuleLoggers
import tasks.DetectCallable
import tasks.LogEventRunnable
import telemetry.EventLogger
import telemetry.EventLoggers
import telemetry.EventName
import telemetry.ImageFormatType
import telemetry.ImageInfo
import telemetry.ImageSourceType
import telemetry.LoggerOptions
import values.ValueSource
import vision.InputFrame
import widget.EmojiStatusProvider
import widget.MenuPresenter
import records.RecordBuilder
/**
 * Every instance pairs one delegate with a type code chosen by the constructor. Each interface
 * method casts delegate to the kind it needs, so only the methods that match the wrapped object
 * can be called; any other call fails with ClassCastException. onCloseMenu and onOpenSubMenu also
 * branch on type, with 10 as the compat-delegate form.
 */
class PaymentMethodResultHolder(delegate: Any?, val type: Int) : ByteReader, OnApplyInsetsListener, DelegateCreatedListener,
    MenuPresenterCallback, MenuCallback, ValueSource, EmojiStatusProvider, PushModuleReadyListener, ImageAnalyzer,
    FutureCallback<Void?>, ZoomImpl {
    constructor(qrCode: QrCode) : this(qrCode, 25)

    /**
     * The byte only tells this overload apart from the others and is not stored; the repository
     * becomes the delegate with type 15.
     */
    constructor(repository: CardDataSource, status: Byte) : this(repository, 15)

    constructor(repository: LocalRepository) : this(repository, 18)

    constructor(repository: RemoteRepository) : this(repository, 1)

    /**
     * Builds the delegate from the code alone. For 6 it picks the variant by running SDK level:
     * Api28Variant from Android P on, otherwise LegacyVariant, both given 14. For 12 it leaves
     * delegate null, for 16 it makes a SparseArray with initial capacity 10, and any other code
     * gets the shared EmptyDelegate instance. The code itself is kept as type.
     */
    constructor(i: Int) : this(
        when (i) {
            6 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Api28Variant(14)
                else LegacyVariant(14)
            12 -> null
            16 -> SparseArray<Any>(10)
            else -> EmptyDelegate.instance
        },
        i
    )

    /**
     * Type 8 starts with a null delegate and fills it only after the check, so a null EditText
     * throws before any helper is built.
     */
    constructor(editText: EditText?) : this(null, 8) {
        Checks.notNull(editText, "editText cannot be null")
        this.delegate = EditTextHelper(editText)
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
    }

    /**
     * Type 10 hands the close to the compat delegate's action menu. Every other type treats
     * delegate as a MenuPresenter and, after any root close, forwards the original menu and flag
     * to its callback; a null callback makes that step a no-op.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        when (type) {
            10 -> {
                val service = delegate as CompatDelegate
                service.closeActionMenu(menu)
            }
            else -> {
                // closing a submenu closes its root menu as well
                if (menu is SubMenuBuilder) {
                    val parentMenu = menu.parentMenu.getRootMenu()
                    parentMenu.close(false)
                }

                val holder = delegate as MenuPresenter
                val cb = holder.callback
                cb?.onCloseMenu(menu, allMenusAreClosing)
            }
        }
    }

    override fun addRequestOption(call: CaptureOptionsBuilder) {
    }

    /**
     * The camera characteristics delegate supplies the max digital zoom. A missing value or one
     * below 1.0 is reported as 1.0, so the max never drops below getMinZoom's 1.0. Example: 4.0
     * stays 4.0, and 0.5 becomes 1.0.
     */
    override fun getMaxZoom(): Float {
        val factor =
            (delegate as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        return if (factor == null || factor < 1.0f) 1.0f
        else factor
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Big-endian: the first byte is the high half. Example: bytes 0x12 then 0x34 give 0x1234 =
        // 4660. If the stream ends on either byte, getUInt8 throws EndOfFileException.
        val high = getUInt8()
        val low = getUInt8()
        return high.toInt() shl 8 or low.toInt()
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun getMinZoom(): Float {
        return 1.0f
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // InputStream.read returns 0 to 255, or -1 at end of stream. The -1 becomes
        // EndOfFileException, so callers never receive it, and every other value fits in a Short.
        val value = (delegate as InputStream).read()
        if (value == -1) {
            throw EndOfFileException()
        }
        return value.toShort()
    }

    @Throws(IOException::class)
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        var lastRead: Int
        var totalRead = 0
        lastRead = totalRead
        // A single InputStream.read may return fewer bytes than asked, so the loop repeats until
        // byteCount bytes arrive or the stream ends. Example: byteCount 10 with only 4 bytes left
        // returns 4, and the next call throws. A byteCount of 0 skips the loop and returns 0.
        while (totalRead < byteCount) {
            lastRead = (delegate as InputStream).read(buffer, totalRead, byteCount - totalRead)
            if (lastRead == -1) {
                break
            }

            totalRead += lastRead
        }

        // The method throws only when the stream ended before any byte was read; a partial read is
        // returned as a count.
        if (totalRead == 0 && lastRead == -1) {
            throw EndOfFileException()
        } else {
            return totalRead
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // The window callback must first agree to prepare panel 0 with this menu. Only then is the
        // open reported; when the overflow menu is already showing, the panel is reported closed
        // instead.
        val toolbarBar = delegate as ToolbarBar
        // 108 is the feature id of the support action bar panel
        if (!toolbarBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            if (!toolbarBar.windowCallback.onPreparePanel(0, null, menu)) {
                return
            }

            toolbarBar.windowCallback.onMenuOpened(108, menu)
        } else {
            toolbarBar.windowCallback.onPanelClosed(108, menu)
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // Type 10 reports the open to the compat delegate's window callback and returns true even
        // when that callback is null. Other types never forward the presenter's own menu and
        // return false for it. A submenu goes to the presenter's callback, whose answer is
        // returned; without a callback the result is false.
        when (type) {
            10 -> {
                val callback = (delegate as CompatDelegate).window.callback
                callback?.onMenuOpened(108, menu)
                return true
            }
            else -> {
                val presenter = delegate as MenuPresenter
                var handled = false
                // This compares identity, not equality, and any other menu must be a
                // SubMenuBuilder or the cast throws.
                if (menu !== presenter.menu) {
                    (menu as SubMenuBuilder).item
                    val callback = presenter.callback
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menu)
                    }
                }
                return handled
            }
        }
    }

    override suspend fun awaitValue(): Any? {
        // Suspends until the data store's state, wrapped in FlowWrapper, emits, and returns that
        // first value.
        val state = (delegate as DataStoreHolder).state
        val flow = FlowWrapper(state, 1)
        return FlowOps.firstValue(flow)
    }

    override fun resetZoom() {
    }

    override fun analyze(imageProxy: CameraImage) {

        // A frame without a media image is dropped without logging or detection. Otherwise the
        // frame becomes an InputFrame, is optionally logged, and is passed to barcode detection,
        // whose task reports to ScanCompleteListener.
        val mediaImage = imageProxy.proxy.getImage() ?: return

        val rotationDegrees: Int = imageProxy.imageInfo.getRotationDegrees()

        val start: Long = SystemClock.elapsedRealtime()
        val image: InputFrame

        InputFrame.checkRotation(rotationDegrees)

        var byteBufferSize: Int
        // Any format other than JPEG or YUV_420_888 throws IllegalArgumentException before any
        // decoding.
        Preconditions.checkArgument(
            mediaImage.format == ImageFormat.JPEG || mediaImage.format == ImageFormat.YUV_420_888,
            "Only JPEG and YUV_420_888 are supported now"
        )

        val planes = mediaImage.planes
        if (mediaImage.format == ImageFormat.JPEG) {
            // For JPEG, the logged byte size is the compressed plane's limit, not the decoded
            // bitmap size.
            byteBufferSize = mediaImage.planes[0].buffer.limit()
            Preconditions.checkArgument(mediaImage.format == ImageFormat.JPEG, "Only JPEG is supported now")

            val jpegPlanes = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }

            val buffer2 = jpegPlanes[0].buffer
            (buffer2 as Buffer).rewind()
            val remaining = buffer2.remaining()
            val byteData = ByteArray(remaining)
            buffer2.get(byteData)
            val bitmap = BitmapFactory.decodeByteArray(byteData, 0, remaining)

            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height

            // pre-rotate the bitmap
            val rotatedBitmap: Bitmap =
                if (rotationDegrees == 0) {
                    Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight)
                } else {
                    // A nonzero rotation is applied with filtering, so for 90 or 270 degrees the
                    // new bitmap's width and height are swapped.
                    val rotationMatrix: Matrix = Matrix()
                    rotationMatrix.postRotate(rotationDegrees.toFloat())
                    Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmapWidth,
                        bitmapHeight,
                        rotationMatrix,
                        true
                    )
                }
            image = InputFrame(rotatedBitmap)
        } else {
            // Each YUV plane is rewound so detection reads from its start; planes with no buffer
            // are skipped.
            for (plane in planes) {
                if (plane.buffer != null) {
                    val buffer3 = plane.buffer as Buffer
                    buffer3.rewind()
                }
            }
            val width = mediaImage.width
            val height = mediaImage.height
            image = InputFrame(mediaImage, width, height, rotationDegrees)
            // The estimate is 1.5 times the first plane, since 4:2:0 chroma adds half the luma
            // size. Example: a limit of 640*480 = 307200 gives 460800.
            byteBufferSize = mediaImage.planes[0].buffer.limit() * 3 / 2
        }

        val format = mediaImage.format
        val imageHeight = mediaImage.height
        val imageWidth = mediaImage.width

        // Anything not listed maps to UNKNOWN_FORMAT. Of the formats accepted above, YUV_420_888
        // maps to its own name, and JPEG falls through to UNKNOWN_FORMAT.
        val imageFormat = when (format) {
            17 -> ImageFormatType.NV21
            16 -> ImageFormatType.NV16
            842094169 -> ImageFormatType.YV12
            35 -> ImageFormatType.YUV_420_888
            -1 -> ImageFormatType.BITMAP
            else -> ImageFormatType.UNKNOWN_FORMAT
        }

        val logger: EventLogger = synchronized(EventLoggers::class.java) {
            val setProperties: Byte = (1 or 2).toByte()
            if (setProperties.toInt() != 3) {
                val missing = StringBuilder()
                if (setProperties.toInt() and 1 == 0) {
                    missing.append(" enableFirelog")
                }
                if (setProperties.toInt() and 2 == 0) {
                    missing.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:" + missing.toString())
            }
            val options = LoggerOptions()
            // The shared instance map is created on first use under the class lock, and the logger
            // is looked up by default LoggerOptions.
            synchronized(EventLoggers::class.java) {
                if (EventLoggers.instances == null) {
                    EventLoggers.instances = InstanceMap(2)
                }
                EventLoggers.instances.get(options) as EventLogger
            }
        }

        // The measured time covers building the frame and looking up the logger, not detection.
        val latency: Long = SystemClock.elapsedRealtime() - start
        val eventName = EventName.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        val lastLogTimes = logger.lastLogTimes
        // log the image construction at most once every 30 seconds
        if (lastLogTimes.get(eventName) == null ||
            now - (lastLogTimes.get(eventName) as Long) > TimeUnit.SECONDS.toMillis(30L)
        ) {
            // The timestamp is stored before the event is built, so frames arriving within the
            // next 30 seconds skip logging.
            lastLogTimes.put(eventName, now)
            val record = RecordBuilder(10)
            record.format = imageFormat
            record.source = ImageSourceType.ANDROID_MEDIA_IMAGE
            // The masks clear the sign bit, so no negative number is logged. Example: -1 masked
            // with 0x7fffffff gives 2147483647.
            record.byteSize = byteBufferSize and 0x7fffffff
            record.height = imageHeight and 0x7fffffff
            record.width = imageWidth and 0x7fffffff
            record.latencyMillis = 0x7fffffffffffffffL and latency
            record.rotation = rotationDegrees and 0x7fffffff
            val imageInfo = ImageInfo(record)
            val eventBuilder = LogEventBuilder()
            eventBuilder.imageInfo = imageInfo
            val event = LogEvent(eventBuilder)
            val versionTask = logger.versionTask
            // The version comes from the logger's task when it has succeeded; otherwise it is
            // looked up by library name at once.
            val version = if (versionTask.isSuccessful) versionTask.result as String
                else LibraryVersion.c.getVersion(logger.libraryName)
            // Sending the event happens on the background executor, so analyze does not wait for
            // it.
            BackgroundExecutor.INSTANCE.execute(LogEventRunnable(logger, event, version))
        }

        // The detector for the default options and its executor come from the shared component
        // registry.
        val scannerFactory = ComponentContext.getInstance().get(ScannerFactory::class.java) as ScannerFactory
        val detector = scannerFactory.detectorMap.get(BarcodeScannerClient.DEFAULT_OPTIONS) as BarcodeDetector
        val executor = scannerFactory.executorSelector.provider.get() as Executor

        // The module name depends on whether scanning is bundled, and it selects the logger given
        // to the client.
        val moduleName = if (ScanningModule.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"
        val moduleLogger = ModuleLoggers.forModule(moduleName)
        val scanner = BarcodeScannerClient(detector, executor, moduleLogger)
        // Under the scanner's lock, a closed scanner yields a failed task with code 14. A frame
        // under 32 pixels on either side fails with code 3. Anything else is queued on the
        // scanner's executor with its cancellation token. Example: 640x480 is queued, but 20x480
        // is rejected.
        val task: Task<Any> = synchronized(scanner) {
            when {
                scanner.closed.get() -> Tasks.forException(DetectionException("This detector is already closed!", 14))
                image.width < 32 || image.height < 32 -> Tasks.forException(DetectionException("InputImage width and height should be at least 32!", 3))
                else -> scanner.taskQueue.submit(
                    scanner.executor,
                    DetectCallable(
                        scanner,
                        image
                    ),
                    scanner.cancellationSource.token
                )
            }
        }

        // The listener fires on success or failure and receives the camera frame, this holder and
        // the InputFrame.
        task.addOnCompleteListener(
            ScanCompleteListener(
                imageProxy,
                this,
                image,
                11
            )
        )

    }

    override fun fontLoadedState(): State<Boolean> {
        val system = EmojiLoader.get()
        // A load state of 1 gives a constant true. Otherwise a mutable false state is returned,
        // and it is handed to a LoadCallback registered with the loader.
        if (system.getLoadState() == 1) {
            return ConstantState(true)
        } else {
            val read = StateFactory.mutableStateOf(false, Policies.defaultPolicy)
            system.registerInitCallback(LoadCallback(read, this))
            return read
        }
    }

    override fun onApplyWindowInsets(view: View?, windowInsets: WindowInsetsInfo): WindowInsetsInfo {
        // The top, left and right insets are copied onto the view before it applies them, and the
        // insets object is returned as received.
        val top = windowInsets.getTopInset()
        val target = delegate as InsetsAwareView
        target.topInset = top
        target.leftInset = windowInsets.getLeftInset()
        target.rightInset = windowInsets.getRightInset()
        target.applyInsets()
        return windowInsets
    }

    override fun onFailure(t: Throwable) {
        // For a closed surface, the first attached session config containing that surface is
        // found, and its first error listener is posted on the main thread. If no config matches
        // or it has no listeners, nothing is posted. Either way the method returns without
        // touching camera state.
        if (t is SurfaceClosedException) {
            val camera = delegate as Camera2Camera
            val surface = t.surface
            var sessionConfig: SessionConfig? = null
            for (config in camera.useCaseTracker.getAttachedSessionConfigs() as Collection<SessionConfig>) {
                if (config.getSurfaces().contains(surface)) {
                    sessionConfig = config
                    break
                }
            }
            if (sessionConfig != null) {
                val closedCamera = delegate as Camera2Camera
                val mainExecutor = ExecutorUtils.mainThread()
                val errorListeners = sessionConfig.errorListeners
                if (!errorListeners.isEmpty()) {
                    val errorListener = errorListeners.get(0) as ErrorListener
                    closedCamera.debugLog("Posting surface closed", Throwable())
                    mainExecutor.execute(com.google.firebase.installations.PostedRunnable(errorListener, sessionConfig))
                }
            }
            return
        }
        // A cancellation is only debug-logged.
        if (t is CancellationException) {
            (delegate as Camera2Camera).debugLog("Unable to configure camera cancelled", null)
        } else {
            if ((delegate as Camera2Camera).state == 4) {
                (delegate as Camera2Camera).setState(4, StateError(4, t), true)
            }

            // An access failure is debug-logged with its message, and a timeout is logged as an
            // error naming the camera id.
            if (t is CameraAccessException) {
                (delegate as Camera2Camera).debugLog("Unable to configure camera due to " + t.message, null)
            } else if (t is TimeoutException) {
                CameraLogger.error("Camera2CameraImpl",
                    "Unable to configure camera " + (delegate as Camera2Camera).cameraInfo.cameraId + ", timeout!")
            }
        }
    }

    override fun onSuccess(result: Void?) {
    }

    override fun onDelegateCreated(result: LifecycleDelegate) {
        // The created delegate is stored first, then queued actions run in list order. Afterwards
        // the queue and saved state are cleared, so each action runs once.
        val listener = delegate as DeferredHelper
        DeferredHelper.setDelegate(listener, result)
        for (action in DeferredHelper.getPendingActions(listener) as LinkedList<PendingAction>) {
            DeferredHelper.getDelegate(listener)
            action.execute()
        }
        DeferredHelper.getPendingActions(listener).clear()
        DeferredHelper.setSavedState(listener, null)
    }

    override fun ready(it: PushModuleInterface) {
        // Here the delegate must be the RemoteMessage. It is handed to the push message manager
        // once the module is ready.
        it.pushMessageManager.handleMessage(delegate as RemoteMessage)
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        // A negative count skips nothing and returns 0.
        if (total < 0) {
            return 0
        }

        var remaining = total
        // InputStream.skip may skip fewer bytes, or none, without being at the end of the stream.
        // When it makes no progress, one byte is read to tell a stall from the end. The result is
        // the count actually skipped. Example: total 100 with 40 bytes left skips 40, then read
        // returns -1, so 40 is returned.
        while (remaining > 0) {
            val stream = delegate as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip made no progress; fall back to reading a single byte
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }
}
