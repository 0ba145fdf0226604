// Rest of app.bridge.MultiRoleHandler (src/main/java/app/bridge/MultiRoleHandler.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.app.ActivityManager
import android.content.ClipData
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import animatable.AnimatableValue
import animation.Keyframe
import auth.AuthenticationError
import barcode.BarcodeSource
import base.ErrorDisplayMode
import callbacks.DispatchCallback
import calls.ResultCall
import camera.ClosableOutput
import camera.FrameProcessor
import camera.ListenerNotifier
import camera.Preview
import camera.SurfaceProvider
import camera.SurfaceRequest
import camera.TransformationInfo
import camerahost.CameraHandle
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.requestmodels.login.LoginReq
import com.welnevo.xmartplace.api.requestmodels.login.LoginReqM
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemote
import com.welnevo.xmartplace.api.utils.RequestLoginGenerator
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import compat.ContextExecutors
import config.ImageOutputConfig
import config.MutableConfig
import config.MutableOptionsBundle
import config.ObserverSwap
import config.ObserverWrapper
import config.OptionsBundle
import config.PreviewConfig
import config.UseCaseConfig
import config.UseCaseConfigBuilder
import content.ContentInfoBuilder
import content.ContentInfoHolder
import content.PlatformContentInfo
import core.AnalyticsEnvironment
import app.ui.base.AnalyticsNoOpAction
import core.AppLogger
import core.ConsentStatus
import core.ConsentType
import core.EventLogger
import core.EventRouter
import core.MeasurementComponent
import core.SessionAnalytics
import dispatch.DispatchRunnable
import drawing.DrawContext
import errors.ErrorDisplayer
import frames.FrameBundle
import futures.FutureCallback
import futures.FutureChain
import geometry.PackedOffset
import geometry.PackedSize
import graphics.ContentInfoApi
import keyframes.KeyframeAnimation
import keyframes.PathKeyframeAnimation
import keyframes.TypedKeyframeAnimation
import kotlinx.coroutines.flow.update
import listeners.ListenerDispatcher
import app.login.LoginState
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import preview.PreviewStreamStateObserver
import preview.SurfaceViewImplementation
import preview.TextureViewImplementation
import quirks.CameraDeviceQuirks
import quirks.PreviewQuirk
import recharge.RechargePresenter
import rechargeview.RechargeView
import repositories.DataRepository
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import writer.ApiClient
import services.UserPref
import stations.StationsRepository
import support.BarcodeData
import support.CameraLogger
import support.Checks
import support.NavigationHelper
import app.ui2.SessionManager2
import support.SizePacker
import support.ThreadExecutors
import taskutils.TaskUtils
import app.ui2.TaskResults
import usecase.TargetConfig
import viewquirks.CropQuirk
import viewquirks.StretchQuirk
import viewquirks.ViewDeviceQuirks
import walletinternal.OwServiceProxy
import walletinternal.ReadyToPayCallbacks
import walletinternal.WalletClientImpl
import wallet.ReadyToPayRequest
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
/**
 * The class answers several unrelated interfaces at once. Each method reads `target` as the single
 * type its role needs, so only the methods matching the constructor that set `kind` and `target`
 * run without a ClassCastException.
 */
class MultiRoleHandler : EventLogger, FutureCallback, UseCaseConfigBuilder, Callback<Any?>,
    CallAdapter<Any?, Any?>, RemoteCall<WalletClientImpl, Boolean>, AnimatableValue,
    CallbackToFutureAdapter.Resolver<Any?>, BarcodeSource, ContentInfoBuilder, SurfaceProvider {
    /**
     * Kind 3 keeps the measurement component; Preconditions.checkNotNull throws on null before
     * anything is stored.
     */
    constructor(component: MeasurementComponent?) {
        kind = 3
        Preconditions.checkNotNull(component)
        target = component
    }

    /**
     * Kind 0 maps each registration's instance class to that instance. Two instances of the same
     * class leave only the later one, a null instance is stored under a null key, and an entry
     * that is not a Registration throws ClassCastException.
     */
    constructor(set: Set<*>) {
        kind = 0
        target = HashMap<Any?, Any?>()
        for (entry in set) {
            val registration = entry as Registration
            val registrations = target as HashMap<Any?, Any?>
            // Each instance is kept under its own class, the way the quirk maps in this file are read back.
            registrations[registration.instance?.javaClass] = registration.instance
        }
    }

    /**
     * Kind 15 holds the Retrofit success type that adapt and responseType hand out.
     */
    constructor(successType: Type) {
        kind = 15
        target = successType
    }

    /**
     * Kind 7 takes the PreviewQuirk from the device quirk list, or null when none is listed. Kind
     * 11 starts an empty options bundle and stamps its target options. Kind 23 leaves target null.
     * Every other kind, 2 included, gets an empty consent map, which is how fromString's fallback
     * ends up with no statuses set.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> target = CameraDeviceQuirks.all.get(PreviewQuirk::class.java) as PreviewQuirk?
            11 -> {
                target = MutableOptionsBundle.create()
                initTargetOptions()
            }
            23 -> target = null
            else -> target = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        }
    }

    /**
     * Kind 2 copies the given statuses into a fresh EnumMap, so later setStatus calls change only
     * this copy and never the caller's map.
     */
    constructor(target: EnumMap<ConsentType, ConsentStatus>) {
        kind = 2
        this.target = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java).apply {
            putAll(target)
        }
    }

    /**
     * Kind 28 wraps a platform ContentInfo builder made from the clip and the given int. The
     * setters below write into that builder, and build wraps its result.
     */
    constructor(data: ClipData, i1: Int) {
        kind = 28
        target = ContentInfoApi.createBuilder(data, i1)
    }

    /**
     * Kind 11 over a caller's bundle; initTargetOptions then writes into that same bundle in
     * place.
     */
    constructor(config: MutableOptionsBundle) {
        kind = 11
        target = config
        initTargetOptions()
    }

    // Binds the target class and a unique target name of the preview to the options bundle.
    private fun initTargetOptions() {
        // retrieveOption signals an unset option by throwing IllegalArgumentException, which is
        // why each read sits in a try that leaves the value null.
        val config = target as MutableOptionsBundle
        var targetName: Any? = null
        var targetClass: Any? = null
        try {
            targetClass = config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
        } catch (e2: IllegalArgumentException) {
            // option not set
        }
        // A target class that is already set has to be Preview. Any other class is rejected before
        // anything is written.
        val c1 = targetClass as Class<*>?
        if (c1 != null && c1 != Preview::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $c1")
        }
        // Preview is written as the target class whether it was unset or already Preview.
        config.insertOption(TargetConfig.OPTION_TARGET_CLASS, Preview::class.java)
        try {
            targetName = config.retrieveOption(TargetConfig.OPTION_TARGET_NAME)
        } catch (e3: IllegalArgumentException) {
            // option not set
        }
        // An existing name is kept. Otherwise a name made of Preview's canonical name, a dash and
        // a random UUID is inserted, so two bundles prepared here get different names.
        if (targetName == null) {
            val s = Preview::class.java.canonicalName + "-" + UUID.randomUUID()
            (target as MutableOptionsBundle).insertOption(TargetConfig.OPTION_TARGET_NAME, s)
        }
    }

    /**
     * Kind 15 wraps each Retrofit call in a ResultCall carrying the stored success type.
     */
    override fun adapt(call: Call<Any?>): Any? {
        return ResultCall(call, target as Type)
    }

    /**
     * The canvas is moved to the pivot unpacked from l1, scaled, then moved back, so the pivot
     * stays fixed. With pivot (10, 20) and both factors 2, the point (10, 20) stays put while (11,
     * 20) lands at (12, 20).
     */
    fun scale(f1: Float, f2: Float, l1: Long) {
        val n = (target as DrawContext).canvas()
        n.translate(PackedOffset.x(l1), PackedOffset.y(l1))
        n.scale(f1, f2)
        n.translate(-PackedOffset.x(l1), -PackedOffset.y(l1))
    }

    /**
     * Returns the stored keyframe list as is; createAnimation and hasSingleItem read the same
     * list.
     */
    override fun getItems(): List<*> {
        return target as List<*>
    }

    fun translate(f1: Float, f2: Float) {
        (target as DrawContext).canvas().translate(f1, f2)
    }

    companion object {
        @JvmStatic
        fun fromString(s: String): MultiRoleHandler {
            val map = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            // With N consent types the string needs at least N + 1 characters and a leading '1';
            // anything shorter or different, the empty string included, yields a handler with an
            // empty map before any index is read.
            if (s.length <= (ConsentType.values().size) || s[0] != '1') return MultiRoleHandler(2)
            var i1 = 1
            for (e0 in ConsentType.values()) {
                val charAt = s[i1]
                i1 += 1

                // A character matching no status code becomes UNSET, and characters past the last
                // type are never read.
                map[e0] = (ConsentStatus.values().find { it.code == charAt }
                    ?: ConsentStatus.UNSET)
            }
            return MultiRoleHandler(map)
        }
    }

    private fun ignoreCallError(call: Call<Any?>, e1: Throwable) {
    }

    /**
     * The minimum x and y become left and top, the maximum become right and bottom, so points (1,
     * 5) and (4, 2) give Rect(1, 2, 4, 5). Null points give null. An empty array keeps the
     * starting extremes: left and top stay Integer.MAX_VALUE, right and bottom Integer.MIN_VALUE.
     */
    override fun getBoundingRect(): Rect? {
        val h1 = (target as BarcodeData).points ?: return null
        var i1 = Integer.MIN_VALUE
        var i2 = Integer.MAX_VALUE
        var i3 = Integer.MAX_VALUE
        var i4 = Integer.MIN_VALUE
        for (point in h1) {
            i2 = Math.min(i2, point.x)
            i1 = Math.max(i1, point.x)
            i3 = Math.min(i3, point.y)
            i4 = Math.max(i4, point.y)
        }
        return Rect(i2, i3, i1, i4)
    }

    override fun getFlags(): Int {
        return (target as BarcodeData).flags
    }

    /**
     * A static first keyframe selects TypedKeyframeAnimation with 1 as its first argument;
     * anything else builds a PathKeyframeAnimation. An empty list throws at e1[0].
     */
    override fun createAnimation(): KeyframeAnimation {
        val e1 = target as List<*>
        if ((e1[0] as Keyframe).isStatic()) {
            return TypedKeyframeAnimation(1, e1)
        }
        return PathKeyframeAnimation(e1)
    }

    /**
     * The size test runs first, so e1[0] is only read for a one-element list, and an empty list
     * gives false.
     */
    override fun hasSingleItem(): Boolean {
        val e1 = target as List<*>
        return e1.size == 1 && (e1[0] as Keyframe).isStatic()
    }

    /**
     * f1 and f2 move the origin and, together with f4 and f5, are taken off the width and height.
     * A 100 by 50 size with f1 10, f2 5, f4 20, f5 5 becomes 70 by 40, and the canvas shifts by
     * (10, 5).
     */
    fun setBounds(f1: Float, f2: Float, f4: Float, f5: Float) {
        val e1 = target as DrawContext
        val n = e1.canvas()
        val a1 = SizePacker.pack(
            PackedSize.width(e1.size()) - (f4 + f1), PackedSize.height(e1.size()) - (f5 + f2)
        )
        // If either dimension would go negative, neither size nor canvas has been touched when the
        // exception is thrown.
        if (PackedSize.width(a1) >= 0.0f && PackedSize.height(a1) >= 0.0f) {
            e1.setSize(a1)
            n.translate(f1, f2)
            return
        }
        throw IllegalArgumentException("Width and height must be greater than or equal to zero")
    }

    override fun getPoints(): Array<Point>? {
        return (target as BarcodeData).points
    }

    override fun responseType(): Type {
        return target as Type
    }

    override fun getText(): String? {
        return (target as BarcodeData).text
    }

    private fun ignoreError(e1: Throwable) {

    }

    /**
     * A FutureChain accepts one completer: a second attach fails the state check instead of
     * replacing the first. The returned string only tags the chain.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val e2 = target as FutureChain
        Checks.checkState(e2.completer == null, "The result can only set once!")
        e2.completer = completer
        return "FutureChain[$e2]"
    }

    /**
     * getMutableConfig hands out the bundle itself, so options set through it show up in later
     * getUseCaseConfig and buildPreview calls.
     */
    override fun getMutableConfig(): MutableConfig {
        return target as MutableOptionsBundle
    }

    override fun getUseCaseConfig(): UseCaseConfig {
        return PreviewConfig(OptionsBundle.from(target as MutableOptionsBundle))
    }

    fun buildPreview(): Preview {
        val e1 = target as MutableOptionsBundle
        var o1: Any? = null
        var o2: Any? = null
        try {
            o2 = e1.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
        } catch (e2: IllegalArgumentException) {
            // option not set
        }
        // The resolution is only looked up when an aspect ratio is set. Having both throws, while
        // either one alone passes.
        if (o2 != null) {
            try {
                o1 = e1.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)
            } catch (e2: IllegalArgumentException) {
                // option not set
            }
            if (o1 != null) {
                throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
            }
        }
        // The preview is built from OptionsBundle.from over the current bundle and gets the
        // default executor before it is returned.
        val preview = Preview(PreviewConfig(OptionsBundle.from(e1)))
        preview.executor = Preview.DEFAULT_EXECUTOR
        return preview
    }

    override fun getCount(): Int {
        return (target as BarcodeData).count
    }

    /**
     * Overwrites the status of one consent type in the kind 2 map; toString then emits the new
     * code at that type's position.
     */
    fun setStatus(e0: ConsentType, status: ConsentStatus) {
        (target as EnumMap<ConsentType, ConsentStatus>)[e0] = status
    }

    /**
     * Kind 28 setters forward to the builder through ContentInfoApi.
     */
    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun build(): ContentInfoHolder {
        return ContentInfoHolder(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(i1: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, i1)
    }

    /**
     * Sends the ready-to-pay request over the service's binder. The answer comes back through the
     * ReadyToPayCallbacks binder, which completes the given task source.
     */
    override fun accept(client: WalletClientImpl, source: TaskCompletionSource<Boolean>) {
        val e1 = target as ReadyToPayRequest
        val callbacks = ReadyToPayCallbacks(source)
        try {
            val service = client.getService() as OwServiceProxy
            val bundle = client.buildOptions()
            val parcel = Parcel.obtain()
            // The parcel follows the AIDL layout: the interface token, then for each parcelable a
            // 1 marking it non-null followed by its data, then the callback binder.
            parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            parcel.writeInt(1)
            e1.writeToParcel(parcel, 0)
            parcel.writeInt(1)
            bundle.writeToParcel(parcel, 0)
            parcel.writeStrongBinder(callbacks)
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and no reply
                // parcel is needed. The finally recycles the parcel whether or not transact
                // throws.
                service.remote.transact(14, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e2: RemoteException) {
            // A RemoteException completes the task with an internal-error status and a false
            // result, so the task is never left pending.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e2)
            TaskResults.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, false, callbacks.source)
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The work below runs only on the main thread. From any other thread the request is handed
        // to the view's main executor, wrapped in DispatchRunnable with kind 21, and this call
        // returns.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            CameraLogger.debug("PreviewView", "Surface requested by Preview.")
            val camera = request.camera as CameraHandle
            val e1 = target as PreviewView
            e1.mCameraInfoInternal = camera.cameraInfo
            val executor = ContextExecutors.mainExecutor(e1.context)
            // Listener and executor are set, and the current transformation info is read, in one
            // block under the request's lock.
            val listener = ListenerDispatcher(this, camera, request, 3)
            val info: TransformationInfo?
            synchronized(request.lock) {
                request.transformationListener = listener
                request.transformationExecutor = executor
                info = request.transformationInfo as TransformationInfo?
            }
            // Info that is already present is delivered at once through a ListenerNotifier on the
            // main executor rather than waiting for the next change.
            if (info != null) {
                executor.execute(ListenerNotifier(listener, info, 1))
            }
            val e2 = target as PreviewView
            val mode = e2.mImplementationMode
            val level = (request.camera as CameraHandle).cameraInfo.characteristics
                .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int
            // The string comparison is true only when the hardware level is 2,
            // CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY.
            val legacy = (if (level == 2) "androidx.camera.camera2.legacy" else "androidx.camera.camera2") ==
                "androidx.camera.camera2.legacy"
            val quirks = ViewDeviceQuirks.all
            // hasQuirk is 1 when the device quirk list holds a StretchQuirk or a CropQuirk.
            val hasQuirk = if (quirks.get(StretchQuirk::class.java) == null && quirks.get(CropQuirk::class.java) == null) 0 else 1
            // A SurfaceView is used only when nothing requires a TextureView and the mode asks for it.
            var surfaceImplementation: SurfaceViewImplementation? = null
            if (!request.forceTextureView && !legacy && hasQuirk == 0) {
                val ordinal = mode.ordinal
                // Ordinal 0 picks the SurfaceView implementation, ordinal 1 keeps the TextureView
                // one, and any other ordinal throws. The mode is only checked once all three
                // conditions above pass; otherwise TextureView is used whatever the mode.
                if (ordinal == 0) {
                    val view = target as PreviewView
                    surfaceImplementation = SurfaceViewImplementation(view, view.mPreviewTransform)
                } else if (ordinal != 1) {
                    throw IllegalArgumentException("Invalid implementation mode: $mode")
                }
            }
            // A new TextureView implementation starts attached, with an empty pending-completer
            // reference.
            val implementation = surfaceImplementation
                ?: (target as PreviewView).let { view ->
                    TextureViewImplementation(view, view.mPreviewTransform).also {
                        it.detached = false
                        it.pendingCompleter = AtomicReference()
                    }
                }
            // The implementation is stored on the view before the stream-state observer is built,
            // because the observer is given view.mImplementation.
            e2.mImplementation = implementation
            val view = target as PreviewView
            val observer = PreviewStreamStateObserver(camera.cameraInfo, view.mPreviewStreamStateLiveData, view.mImplementation)
            (target as PreviewView).mActiveStreamStateObserver.set(observer)
            val state = camera.cameraState
            val mainExecutor = ContextExecutors.mainExecutor((target as PreviewView).context)
            // Under the observers map's lock, an earlier wrapper for the same observer is
            // deactivated and replaced. ObserverSwap then runs on the main thread with both the
            // old and the new wrapper.
            synchronized(state.observers as HashMap<Any?, Any?>) {
                val observers = state.observers as HashMap<Any?, Any?>
                val old = observers[observer] as ObserverWrapper?
                if (old != null) {
                    old.active.set(false)
                }
                val wrapper = ObserverWrapper(mainExecutor, observer)
                observers[observer] = wrapper
                ThreadExecutors.mainThread().execute(ObserverSwap(state, old, wrapper, 0))
            }
            (target as PreviewView).mImplementation.requestSurface(request, ListenerDispatcher(this, observer, camera, 4))
            return
        }
        ContextExecutors.mainExecutor((target as PreviewView).context).execute(DispatchRunnable(21, this, request))
    }

    /**
     * Kind 10 ignores the value; every other kind treats it as a frame-processor result.
     */
    override fun onSuccess(o1: Any?) {
        when (kind) {
            10 -> {
                o1 as Void?
            }
            else -> {
                o1 as List<*>
                val lock = (target as FrameProcessor).lock
                val e1: FrameProcessor
                val pending: FrameBundle?
                synchronized(lock) {
                    e1 = target as FrameProcessor
                    // A closed processor returns here without touching the pending frame or the
                    // processing flag.
                    if (e1.closed) {
                        return
                    }
                    e1.processing = true
                    pending = e1.pendingFrame
                }
                // The frame is processed outside the lock. An exception releases the pending frame
                // under the lock instead of propagating.
                try {
                    e1.processor.process(pending)
                } catch (e: Exception) {
                    synchronized((target as FrameProcessor).lock) {
                        (target as FrameProcessor).pendingFrame.release()
                    }
                }
                val e2: FrameProcessor
                // processing is cleared under the lock before processNext runs, so the next frame
                // is only taken after this one has finished or failed.
                synchronized((target as FrameProcessor).lock) {
                    e2 = target as FrameProcessor
                    e2.processing = false
                }
                e2.processNext()
            }
        }
    }

    /**
     * Kind 10 closes its output on failure; other kinds ignore the failure.
     */
    override fun onFailure(e1: Throwable) {
        when (kind) {
            10 -> (target as ClosableOutput).close()
            else -> {
            }
        }
    }

    /**
     * Handles a recharge reply; the loading indicator is hidden first, whatever the outcome.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            else -> {
                val presenter = target as RechargePresenter
                (presenter.view as RechargeView?)?.hideLoading()
                val mode = ErrorDisplayMode.DEFAULT
                // A non-2xx HTTP status skips the body and shows Error "80002" in DEFAULT mode.
                if (response.isSuccessful) {
                    if ((response.body() as ResponseRemote?)?.status == "ok") {
                        val view = presenter.view as RechargeView?
                        if (view != null) {
                            val remote = response.body() as ResponseRemote?
                            val authorization = if (remote != null) remote.data.autorizacion else null
                            val fragment = view as RecargarVehiculoFragment
                            // When the fragment's dradaNix flag is set, the authorization data is
                            // not read. The charge state is reset, all five tasks are cancelled,
                            // and the fragment navigates away.
                            if (fragment.dradaNix) {
                                RecargarVehiculoFragment.resetChargeState()
                                TaskUtils.cancel(fragment.statusTask)
                                TaskUtils.cancel(fragment.timerTask)
                                TaskUtils.cancel(fragment.progressTask)
                                TaskUtils.cancel(fragment.retryTask)
                                TaskUtils.cancel(fragment.pollingTask)
                                NavigationHelper.findNavController(fragment).navigate(2131363591, null, null)
                            } else if (authorization != null) {
                                // An unauthorized answer shows an error only for codes "001" and
                                // "009". Any other code, or a null authorization, leaves the
                                // screen unchanged.
                                if (authorization.isAuthorized) {
                                    fragment.onAuthorized()
                                } else {
                                    val s = authorization.code
                                    if (s == "001" || s == "009") {
                                        fragment.showAuthorizationError(authorization.code)
                                    }
                                }
                            }
                        }
                    } else {
                        val view = presenter.view as RechargeView?
                        if (view != null) {
                            val error = (response.body() as ResponseRemote?)?.error
                            val fragment = view as RecargarVehiculoFragment
                            // A non-"ok" status with error code "20000" or "20014" goes to
                            // showAuthorizationError, and any other code to showErrorCodes in
                            // DEFAULT mode. A null error shows nothing.
                            if (error != null) {
                                val s = error.code
                                if (s == "20000" || s == "20014") {
                                    fragment.showAuthorizationError(error.code)
                                } else {
                                    fragment.showErrorCodes(error, mode)
                                }
                            }
                        }
                    }
                } else {
                    (presenter.view as RechargeView?)?.showErrorCodes(
                        Error("80002", "", ""), mode
                    )
                }
            }
        }
    }

    /**
     * On a transport failure, kind 13 does nothing. Every other kind shows Error "80001" on the
     * recharge view, apart from the "80002" used for an HTTP error status.
     */
    override fun onFailure(call: Call<Any?>, e1: Throwable) {
        when (kind) {
            13 -> {
            }
            else -> {
                val view = (target as RechargePresenter).view as RechargeView?
                view?.showErrorCodes(Error("80001", "", ""), ErrorDisplayMode.DEFAULT)
            }
        }
    }

    /**
     * Maps numeric codes onto statuses: -30 gives TCF, 30 gives INITIALIZATION, and any unlisted
     * value, such as 10, gives UNSET.
     */
    fun setStatusFromCode(e0: ConsentType, code: Int) {
        val status =
            when (code) {
                -30 -> ConsentStatus.TCF
                -20 -> ConsentStatus.API
                -10 -> ConsentStatus.MANIFEST
                0 -> ConsentStatus.API
                30 -> ConsentStatus.INITIALIZATION
                else -> ConsentStatus.UNSET
            }
        (target as EnumMap<ConsentType, ConsentStatus>)[e0] = status
    }

    /**
     * Kind 2 encodes as "1" followed by one code per ConsentType in declaration order, using
     * UNSET's code for a missing entry; fromString reads this layout back. Other kinds use the
     * default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> {
                val builder = StringBuilder("1")
                for (e0 in ConsentType.values()) {
                    val status = (target as EnumMap<ConsentType, ConsentStatus>)[e0] ?: ConsentStatus.UNSET
                    builder.append(status.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * An expired session is marked pending, and it starts at once only when the process importance
     * is 100, RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Otherwise the pending flag stays set,
     * and the next onSessionUpdate starts the session.
     */
    fun checkSession() {
        val e1 = target as SessionAnalytics
        e1.checkThread()
        val x = e1.prefs()
        if (x.isSessionExpired(System.currentTimeMillis())) {
            e1.prefs().pendingSessionStart.set(true)
            val runningAppProcesses = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcesses)
            if (runningAppProcesses.importance == 100) {
                e1.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * An empty app id returns without posting: with an environment present it first logs a
     * warning. A non-empty id posts the event to the scheduler as an AnalyticsNoOpAction.
     */
    override fun logEvent(s: String?, s1: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(s)
        val e1 = target as EventRouter
        if (empty) {
            val o1 = e1.environment
            if (o1 != null) {
                val l1 = o1.logger
                AnalyticsEnvironment.requireInitialized(l1)
                l1.warn.log(s1, "AppId not known when logging event")
                return
            }
        } else {
            e1.scheduler().post(AnalyticsNoOpAction(this, s, s1, bundle))
        }
    }

    /**
     * A disabled environment returns before any preference is written.
     */
    fun startSession(timestamp: Long) {
        val e1 = target as SessionAnalytics
        e1.checkThread()
        val e2 = e1.environment as AnalyticsEnvironment
        if (!e2.isEnabled()) {
            return
        }
        e1.prefs().lastSessionTime.set(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        e1.logger().verbose.log(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds, so 5999 ms gives 5. It is set as the
        // "_sid" user property, stored in prefs, and sent in the "_s" event bundle, with the
        // pending flag cleared in between.
        val j = timestamp / 1000
        e1.eventRecorder().setUserProperty(timestamp, j, "auto", "_sid")
        e1.prefs().sessionId.set(j)
        e1.prefs().pendingSessionStart.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", j)
        e1.eventRecorder().logInternalEvent("auto", "_s", bundle, timestamp)
        val m2 = e1.prefs().referrer.get()
        // The "_ssr" event, with the stored referrer under "_ffr", is logged only when a non-empty
        // referrer is stored.
        if (!TextUtils.isEmpty(m2)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", m2)
            e1.eventRecorder().logInternalEvent("auto", "_ssr", bundle2, timestamp)
        }
    }

    fun onSessionUpdate(enabled: Boolean, timestamp: Long) {
        val e1 = target as SessionAnalytics
        e1.checkThread()
        e1.checkInitialized()
        // The expiry test runs before lastSessionTime is overwritten, and an expired session also
        // resets the identity.
        if (e1.prefs().isSessionExpired(timestamp)) {
            e1.prefs().pendingSessionStart.set(true)
            (e1.environment as AnalyticsEnvironment).identity().reset()
        }
        e1.prefs().lastSessionTime.set(timestamp)
        // A start runs when this call or an earlier checkSession left the pending flag set.
        if (e1.prefs().pendingSessionStart.get()) {
            startSession(timestamp)
        }
    }

    /**
     * Returns true only when the token is empty and the logger reports level 3 as loggable. A
     * non-empty token gives false without touching the logger.
     */
    fun isTokenEmpty(): Boolean {
        val e1 = target as AnalyticsEnvironment
        if (TextUtils.isEmpty(e1.token)) {
            val l1 = e1.logger
            AnalyticsEnvironment.requireInitialized(l1)
            if (l1.isLoggable(3)) {
                return true
            }
        }
        return false
    }
}
