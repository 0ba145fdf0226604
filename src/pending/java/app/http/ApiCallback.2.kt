// Rest of app.http.ApiCallback (src/main/java/app/http/ApiCallback.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import app.animation.ContextHolder
import app.barcode.BarcodeSource
import app.camera.impl.ConfigSource
import app.camera.impl.ImageAvailableListener
import app.camera.impl.ImageReaderSource
import app.camera.impl.LockHolder
import app.camera.impl.OptionSet
import app.camera.impl.OptionStore
import app.camera.quirks.CameraQuirk
import app.camera.quirks.QuirkRegistry
import app.card.options.CardOptionsPresenter
import app.card.options.PaymentCallbacks
import app.common.AppContext
import app.common.BarcodeData
import app.common.CameraLog
import app.concurrency.ApplyCallback
import app.concurrency.FutureTransform
import app.concurrency.ResultCallback
import app.core.ImageProxy
import app.core.ImageReaderHolder
import app.core.ResourceCloseable
import app.core.SurfaceHolder
import app.defaults2.cancelTask
import app.function.ApplyCallback2
import app.futures.PendingResult
import app.graphics.GraphicsCache
import app.iteration.MapUtils
import app.layout.ChildLayoutParams
import app.measurement.ClientHolder
import app.measurement.EventLogger
import app.measurement.ImageProxyHolder
import app.measurement.LogChannel
import app.measurement.LogLevelMapping
import app.measurement.MeasurementClient
import app.measurement.NetworkCallback
import app.measurement.Status2
import app.measurement.StatusFactory
import app.ui2.LogGate
import app.monitoring.context.DeviceInfo
import app.monitoring.context.NetworkInfo
import app.monitoring.context.ProcessInfo
import app.monitoring.context.UploadContext
import app.patterns.PatternSpec
import app.prefs.ChargePreferences
import app.profile.InstallCallback
import app.recharge.args.ActionFichaPuntoToPlugInFragment
import app.recharge.args.ActionToPairingArgs
import app.refuel.station.RefuelStationPresenter
import app.requests.FavoriteRequestHelper
import app.sheet.SheetDialog
import app.sheet.SheetListener
import app.strictmode.InsetsHolder
import app.strictmode.InsetsListener
import app.text.Joiner
import app.ui.base.AnalyticsNoOpAction
import app.util.Helpers
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.OperatorId
import com.welnevo.xmartplace.api.responsemodels.perfilpago.ResponsePerilPagoM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart
import com.welnevo.xmartplace.domain_data.PendingChargeData
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import com.welnevo.xmartplace.ui.screen.opcionestarjeta.OpcionesTarjetaFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
) : Callback<Any?>, EventLogger, NetworkCallback, InsetsListener, InstallCallback, ResultCallback,
    ImageAvailableListener, ConfigSource, BarcodeSource, ApplyCallback, AppsFlyerRequestListener, LogGate {
    /**
     * Only kinds 7, 13, 14, 15 and 17 get a target here. Any other kind keeps a null target.
     */
    constructor(kindOnly: Int) : this(target = null, kind = kindOnly) {
        when (kindOnly) {
            7 -> target = QuirkRegistry.instance.get(CameraQuirk::class.java)
            13 -> target = FavoriteRequestHelper()
            14 -> target = DispatchHandler(100)
            15 -> target = LockHolder(Any())
            17 -> target = GraphicsCache()
            22 -> target = null
        }
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        // Kinds 1 and 27 have their own targets. Every other kind (in ApiCallback) requires the
        // target to be a PhoneOtpPresenter.
        when (kind) {
            27 -> {
                ((target as RefuelStationPresenter).dataSource as RechargePointFragment?)?.showRequestError(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_TWO)
            }
        }
    }

    override fun onSuccess(value: Any?) {
        // Kind 10 ignores the value. Other kinds require a Surface and a SurfaceHolder target, and
        // the surface is handed over while holding holder.lock.
        when (kind) {
            10 -> {}
            else -> {
                val surface = value as Surface
                val holder = target as SurfaceHolder
                synchronized(holder.lock) {
                    holder.captureProcessor.onOutputSurface(1, surface)
                }
            }
        }
    }

    /**
     * The target is an optional message callback. With no target, the result is silently dropped.
     */
    override fun onSuccess() {
        (target as Function1<String, Unit>?)?.invoke("Event sent successfully")
    }

    override fun onFailure(throwable: Throwable) {
        when (kind) {
            // For kind 10 a failure closes the target resource. Other kinds only log.
            10 -> (target as ResourceCloseable).close()
            else -> CameraLog.error("ProcessingSurfaceTextur", throwable, "Failed to extract Listenable<Surface>.")
        }
    }

    fun log(level: Int, message: String, args: List<*>, fromService: Boolean, fromClient: Boolean) {
        val mapped = LogLevelMapping.levels[Helpers.ordinalOf(level)]
        val client = target as MeasurementClient
        // Error and warning levels are split three ways: fromService takes precedence, then a
        // non-client call goes to the internal channel, and only a client call reaches the plain
        // channel.
        val channel: LogChannel = when (mapped) {
            1 -> client.logger().debug
            2 -> if (fromService) {
                client.logger().serviceError
            } else if (!fromClient) {
                client.logger().internalError
            } else {
                client.logger().error
            }
            3 -> if (fromService) {
                client.logger().serviceWarn
            } else if (!fromClient) {
                client.logger().internalWarn
            } else {
                client.logger().warn
            }
            4 -> client.logger().verbose
            else -> client.logger().info
        }
        // The argument position changes with the count: with one or two args, args[0] comes before
        // the message, but with three the message comes first. Zero or more than three args logs
        // the message alone and drops the args.
        when (args.size) {
            1 -> channel.log(args[0], message)
            2 -> channel.log(args[0], message, args[1])
            3 -> channel.log(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    override fun apply(value: Any?): PendingResult? =
        FutureTransform.completed((target as ApplyCallback2).apply(value))

    override fun getContext(): UploadContext {
        val feature = target as Feature
        val manager = feature.site
        val amm = feature.clientToken
        val battery = feature.serviceName
        val telephony = feature.envName
        val timezoneOffset = feature.packageVersionProvider.getVersion()
        val buildInfo = feature.variant
        val heartbeat = feature.sdkVersion
        val time = feature.sourceName

        val hb = feature.timeProvider
        val maxHeartRate = hb.getDeviceTimestamp()
        val restingHeartRate = hb.getServerTimestamp()
        // This is the server clock minus the device clock. For example, device 1000 ms and server
        // 1250 ms give 250 ms, passed both as 250_000_000 ns and as the raw 250.
        val heartRateSpan = restingHeartRate - maxHeartRate
        val garmin = NetworkInfo(
            TimeUnit.MILLISECONDS.toNanos(maxHeartRate),
            TimeUnit.MILLISECONDS.toNanos(restingHeartRate),
            TimeUnit.MILLISECONDS.toNanos(heartRateSpan),
            heartRateSpan,
        )

        val permissions = ProcessInfo(feature.isMainProcess)
        val appVersion = feature.networkInfoProvider.getLatestNetworkInfo()

        val androidInfo = feature.androidInfoProvider

        val policy = androidInfo.deviceName
        val fingerprint = androidInfo.deviceBrand
        val memory = androidInfo.deviceType
        val meminfo = androidInfo.deviceModel
        val cpuCount = androidInfo.deviceBuildId
        val cpuFreq = androidInfo.osName
        val cpuName = androidInfo.osVersion
        val render = androidInfo.osMajorVersion
        val gpuPolicy = androidInfo.architecture

        // The arguments follow the DeviceInfo parameter order, not the read order: deviceModel
        // goes before deviceType, and osMajorVersion before osVersion.
        val alc = DeviceInfo(
            policy,
            fingerprint,
            meminfo,
            memory,
            cpuCount,
            cpuFreq,
            render,
            cpuName,
            gpuPolicy,
        )

        val widget = feature.userInfoProvider.getUserInfo()
        val appWidget = feature.trackingConsentProvider.getConsent()

        // LinkedHashMap keeps the entries in the iteration order of featuresContext.
        val groups = LinkedHashMap<String, Any?>()
        feature.featuresContext.entries.forEach { (key, value) -> groups[key] = MapUtils.copy(value) }

        // sourceName is passed before sdkVersion to match the UploadContext parameter order.
        return UploadContext(
            manager,
            amm,
            battery,
            telephony,
            timezoneOffset,
            buildInfo,
            time,
            heartbeat,
            garmin,
            permissions,
            appVersion,
            alc,
            widget,
            appWidget,
            groups,
        )
    }

    override fun onResultReceived(code: Int, arg: Serializable?) {
        val label = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 expect arg to be a Throwable or null. The result code is forwarded for
        // every code, including unknown ones that get an empty label.
        when (code) {
            6, 7, 8 -> Log.e("ProfileInstaller", label, arg as Throwable?)
            else -> Log.d("ProfileInstaller", label)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onRequestComplete(filePath: String, throwable: Int, e: IOException?, status: ByteArray?, headers: Map<*, *>?) {
        (target as ImageProxyHolder).handleResponse(filePath, throwable, e, status, headers)
    }

    override fun getConfig(): OptionSet = OptionStore.EMPTY

    override fun getFormat(): Int = (target as BarcodeData).format

    override fun getBoundingBox(): Rect? {
        val cls = target as BarcodeData
        // Without corner points there is no box. Otherwise the box spans the extreme coordinates:
        // (2,5), (8,1) and (4,9) give Rect(2, 1, 8, 9).
        val points = cls.cornerPoints ?: return null

        var left = Int.MAX_VALUE
        var right = Int.MIN_VALUE
        var top = Int.MAX_VALUE
        var bottom = Int.MIN_VALUE

        var index = 0
        while (index < points.size) {
            val point = points[index]
            left = min(left, point.x)
            right = max(right, point.x)
            top = min(top, point.y)
            bottom = max(bottom, point.y)
            index++
        }

        return Rect(left, top, right, bottom)
    }

    override fun onApplyWindowInsets(view: View, q: InsetsHolder): InsetsHolder {
        when (kind) {
            6 -> {
                val layout = target as CoordinatorLayout
                // Work is done only when the insets differ from the stored ones, and the same
                // insets object is returned.
                if (layout.q != q) {
                    layout.q = q
                    layout.r = q.topInset() > 0
                    // The layout skips drawing only when there is no top inset and no background
                    // to paint.
                    layout.setWillNotDraw(!layout.r && layout.background == null)
                    if (!q.impl.isConsumed()) {
                        for (i in 0 until layout.childCount) {
                            val child = layout.getChildAt(i)
                            if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null && q.impl.isConsumed()) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return q
            }
            else -> {
                val sheet = target as SheetDialog
                // The previous listener is removed before a new one replaces it, so only one
                // edge-to-edge listener stays registered. The contains check keeps it from being
                // added twice.
                sheet.edgeToEdgeListener?.let { dialog ->
                    val listeners = sheet.behavior.W
                    listeners.remove(dialog)
                }

                val listener = SheetListener(sheet.sheetView, q)
                sheet.edgeToEdgeListener = listener
                listener.attachWindow(sheet.window)

                val current = sheet.edgeToEdgeListener
                val listeners = sheet.behavior.W
                if (!listeners.contains(current)) {
                    listeners.add(current)
                }

                return q
            }
        }
    }

    override fun onError(i: Int, errorDesc: String) {
        (target as Function1<String, Unit>?)?.invoke("Event failed to be sent:\nError code: $i\nError description: $errorDesc")
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            27 -> {
                val cls = target as RefuelStationPresenter
                if (response.isSuccessful) {
                    val body = response.body() as ResponseChargeStart?
                    if (body?.status == "ok") {
                        val fragment = cls.dataSource as RechargePointFragment?
                        if (fragment != null) {
                            val body2 = response.body() as ResponseChargeStart?
                            val data = body2?.data
                            if (data != null) {
                                // The charge is registered as soon as the body carries data, even
                                // if the plug, operator or station details below are missing.
                                XmartApp.registerCharge(AppContext.get(), fragment.connectorId, false, 4)

                                val chargePoint = fragment.selectedPlug
                                if (chargePoint != null) {
                                    val operator = chargePoint.operator
                                    if (operator != null) {
                                        val operatorId = operator.getId()
                                        if (operatorId != null) {
                                            val requestId = fragment.connectorId
                                            val stationId = fragment.chargePoint.getStationID()
                                            if (stationId != null) {
                                                // The pending charge is only saved when a station ID
                                                // exists. Navigation below re-reads the ID and is
                                                // skipped if it is null.
                                                ChargePreferences.instance.savePendingCharge(
                                                    PendingChargeData(requestId, stationId, chargePoint.chargePointType.toString(), chargePoint.plugName),
                                                )
                                            }

                                            // Only one operator id goes to the pairing screen.
                                            // Every other operator goes to the plug-in screen with
                                            // the operator id itself.
                                            if (operatorId == OperatorId.IONITY.getId()) {
                                                val pairingStationId = fragment.chargePoint.getStationID()
                                                if (pairingStationId != null) {
                                                    // All three tasks are cancelled before navigating,
                                                    // on both operator branches, so none of them runs
                                                    // against the screen being left.
                                                    cancelTask(fragment.statusTask)
                                                    cancelTask(fragment.startTask)
                                                    cancelTask(fragment.pollTask)
                                                    val args = ActionToPairingArgs(fragment.connectorId, pairingStationId)
                                                    args.arguments.put("chargeOperatorId", chargePoint.chargePointType?.toString())
                                                    fragment.navigate(args)
                                                }
                                            } else {
                                                val plugInStationId = fragment.chargePoint.getStationID()
                                                if (plugInStationId != null) {
                                                    cancelTask(fragment.statusTask)
                                                    cancelTask(fragment.startTask)
                                                    cancelTask(fragment.pollTask)
                                                    val args = ActionFichaPuntoToPlugInFragment(operatorId, plugInStationId)
                                                    args.arguments.put("chargeOperatorId", chargePoint.chargePointType?.toString())
                                                    fragment.navigate(args)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val fragment = cls.dataSource as RechargePointFragment?
                        if (fragment != null) {
                            val body2 = response.body() as ResponseChargeStart?
                            fragment.showRequestError(body2?.error, AnalyticsNoOpAction.UNIT_TWO)
                        }
                    }
                } else {
                    val fragment = cls.dataSource as RechargePointFragment?
                    if (fragment != null) {
                        fragment.showRequestError(Error("80002", "", ""), AnalyticsNoOpAction.UNIT_TWO)
                    }
                }
            }
        }
    }

    override fun getRawValue(): String? = (target as BarcodeData).rawValue

    override fun getValueType(): Int = (target as BarcodeData).valueType

    override fun getCornerPoints(): Array<Point>? = (target as BarcodeData).cornerPoints

    override fun onImageAvailable(reader: ImageReaderSource) {
        val processor = target as ImageReaderHolder
        synchronized(processor.lock) {
            // This runs under the processor lock, so after close no further image is acquired or
            // added.
            if (processor.closed) {
                return
            }

            var image: ImageProxy? = null

            // A failed acquire is logged and treated the same as having no image.
            try {
                image = reader.acquireLatestImage()
            } catch (e: IllegalStateException) {
                CameraLog.error("ProcessingImageReader", e, "Failed to acquire latest image.")
            }

            if (image != null) {
                // An image whose tag is not one of the expected capture ids is closed here, since
                // it is never handed on. Accepted images pass to pendingBundle.
                val key = image.imageInfo.tagBundle.tagMap[processor.tagBundleKey] as Int?
                if (!processor.captureIds.contains(key)) {
                    CameraLog.warn("ProcessingImageReader", "ImageProxyBundle does not contain this id: $key")
                    image.close()
                    return
                }

                processor.pendingBundle.addImage(image)
            }
        }
    }

    fun getBuilder(): GraphicsCache = target as GraphicsCache

    fun findCachedFile(hash: String): File? {
        // Only the non-temp names are probed, in the order JSON, ZIP, GZIP, and the first existing
        // file wins. Files written by writeToCache carry the temp marker and are not found here.
        for (format in arrayOf(BrushType.JSON, BrushType.ZIP, BrushType.GZIP)) {
            val file = File(getCacheDir(), buildCacheKey(hash, format, false))
            if (file.exists()) {
                return file
            }
        }

        return null
    }

    fun matchesPattern(input: CharSequence, specDto: PatternSpec): Boolean {
        val pattern = specDto.pattern
        // An empty pattern returns false without looking up a matcher. Otherwise the result is
        // true only when the whole input matches.
        if (pattern.length == 0) {
            return false
        }

        val matcher = (target as DispatchHandler).getPattern(pattern).matcher(input)
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    fun getCacheDir(): File {
        val dir = File((target as ContextHolder).context.cacheDir, "lottie_network_cache")
        // A plain file at the cache path is removed so the directory can be created in its place.
        if (dir.isFile) {
            dir.delete()
        }

        if (!dir.exists()) {
            dir.mkdirs()
        }

        return dir
    }

    @Throws(IOException::class)
    fun writeToCache(hash: String, input: InputStream, format: BrushType): File {
        val cacheKey = buildCacheKey(hash, format, true)
        val outputFile = File(getCacheDir(), cacheKey)

        // The input stream is closed in finally even if writing fails, and use closes the output.
        // Data is copied in 1024-byte chunks.
        try {
            FileOutputStream(outputFile).use { output ->
                val buffer = ByteArray(1024)
                var read: Int

                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }

                output.flush()
            }
        } finally {
            input.close()
        }

        return outputFile
    }

    override fun onEventLogged(str: String?, str2: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(str)
        val clientHolder = target as ClientHolder

        // Only a null or empty first argument is accepted, and any other value throws. The event
        // is recorded as "_err" from origin "auto" at the current time.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }

        clientHolder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    companion object {
        @JvmStatic
        fun fromString(value: String?): ApiCallback {
            // Only a one-character string maps to a status. Null, empty or longer strings give
            // UNINITIALIZED.
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                StatusFactory.fromCode(value[0])
            } else {
                Status2.UNINITIALIZED
            }
            return ApiCallback(status, 2)
        }

        @JvmStatic
        fun buildCacheKey(url: String, format: BrushType, isTemp: Boolean): String {
            var extension = format.extension
            if (isTemp) {
                extension = Helpers.concat(".temp", extension)
            }
            var name = url.replace(Regex("\\W+"), "")
            val maxLength = 242 - extension.length
            // Names that are too long are replaced by their MD5 hex digest
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the name is cut to maxLength instead, so two long keys sharing a
                    // prefix map to the same file.
                    name = name.substring(0, maxLength)
                    return Joiner.join("lottie_cache_", name, extension)
                }
                val bytes = digest.digest(name.toByteArray())
                val builder = StringBuilder()
                for (b in bytes) {
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return Joiner.join("lottie_cache_", name, extension)
        }
    }
}
