// Rest of app.args.FilterChargePointsUseCase (src/main/java/app/args/FilterChargePointsUseCase.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Parcel
import androidx.work.impl.WorkDatabase
import app.cache.PooledKey
import app.card.options.CacheEditor
import app.card.options.CardOptionsPresenter
import app.constraints.CountMessage
import app.constraints.DefaultTagConstraints
import app.constraints.TagConstraints
import app.data.RepositoryImpl
import app.diskcache.CacheEntry
import app.diskcache.LruDiskStore
import app.formatting.ValueChangeMessage
import app.image.ImageTarget
import app.imagecache.SnapshotHandle
import app.json2.JsonSerializer
import app.location.LocationReceiver
import app.logging2.LogLevel
import app.logging2.LogTarget
import app.logging2.SdkLogger
import app.logs2.LogRecord
import app.logs2.User2
import app.moduleinstall.ModuleAvailabilityRequest
import app.moduleinstall.ModuleInstallCallbacksStub
import app.moduleinstall.ModuleInstallClient
import app.moduleinstall.ModuleInstallGmsClient
import app.moduleinstall.ModuleInstallServiceProxy
import app.network.toFlow
import app.painter.ImagePainter
import app.painter.LoadingState
import app.parcel.ParcelUtils
import app.repository.Repository
import app.requests.RepositoryCall
import app.screen.HostComponent
import app.serialization.RecordSerializer
import app.session.SessionStore
import app.source.DataSourceImpl
import app.tagging.TagMessage
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.RemoteTextLoader
import app.util.HexChars
import app.widget.ProgressChangeListener
import app.widget.SelectionChangeListener
import app.widget.StateChangeListener
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.perfilpago.ResponsePerilPagoM
import com.welnevo.xmartplace.ui.screen.datosfacturacion.DatosFacturaFragment
import com.google.android.gms.common.api.internal.k_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.common.internal.f_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.ArrayDeque
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
/**
 * Each member assumes the [kind] and [target] type set by the matching constructor. Calling a
 * member on an instance built for another role fails with ClassCastException when target is cast.
 */
open class FilterChargePointsUseCase : Callback<Any>, q_2, StateChangeListener, SelectionChangeListener,
    RecordSerializer<LogRecord>, ImageTarget, k_2, ProgressChangeListener {
    /**
     * Only the availability request is kept; the client argument is not stored. [accept] later
     * writes this request into the outgoing parcel.
     */
    constructor(client: ModuleInstallClient, request: ModuleAvailabilityRequest) {
        kind = 1
        target = request
    }

    constructor(sharedPreferences: SharedPreferences) {
        kind = 18
        target = sharedPreferences
    }

    constructor(repository: Repository) {
        kind = 2
        target = repository
    }


    /**
     * The logger is wrapped in DefaultTagConstraints. [serialize] casts target to that type to
     * reach the tag transforms and the logger.
     */
    constructor(internalLogger: SdkLogger) {
        kind = 12
        val constraints = DefaultTagConstraints(internalLogger)
        target = constraints
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 5
        target = workDatabase
    }

    /**
     * Only kind 11 gets a target here: an empty deque that [release] returns pooled keys to. Any
     * other kind leaves target at its null default.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                val hexChars = HexChars.VALUES
                target = ArrayDeque<PooledKey>(0)
            }
        }
    }

    constructor(host: HostComponent) {
        kind = 26
        target = host
    }

    /**
     * A null placeholder still updates the painter, with LoadingState(null). A non-null one is
     * first turned into a painter.
     */
    override fun onStart(placeholder: Drawable?) {
        val painter = target as ImagePainter
        val state = if (placeholder != null) painter.toPainter(placeholder) else null
        painter.updateState(LoadingState(state))
    }

    /**
     * The parcel is written in a fixed order: the service's interface token, the callbacks binder
     * wrapping the completion source, then the stored availability request. The order must match
     * what the receiving service reads. The finished parcel goes to service.w with code 1.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val gmsClient: f_2 = client as ModuleInstallGmsClient
        val source = completionSource as TaskCompletionSource<*>
        val callbacks = ModuleInstallCallbacksStub(source, 0)
        val service: F_2 = gmsClient.service as ModuleInstallServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        ParcelUtils.writeBinder(parcel, callbacks)
        ParcelUtils.writeParcelable(parcel, target as ModuleAvailabilityRequest)
        service.w(1, parcel)
    }

    /**
     * These three listener callbacks do nothing for this class.
     */
    override fun onStateChanged(state: Int) {}

    override fun onSelectionChanged(index: Int) {}

    override fun onProgressChanged(index: Int, progress: Float) {}

    /**
     * The edit is completed with true and the entry is read back by its key while the store's
     * monitor is held. Other code locking the same store cannot run between the two steps. A
     * missing snapshot gives null instead of a handle.
     */
    fun commitAndGet(): SnapshotHandle? {
        val editor = target as CacheEditor
        val store = editor.cache as LruDiskStore
        val snapshot = synchronized(store) {
            editor.complete(true)
            store.get((editor.entry as CacheEntry).key)
        }
        return if (snapshot != null) SnapshotHandle(snapshot, 1) else null
    }

    /**
     * The flag a is read under lock b, and the message is sent only while it is true. When the
     * flag is false the call does nothing.
     */
    fun notifyHandler() {
        synchronized((target as S1_2).b) {
            val state = target as S1_2
            if (state.a) {
                (state.e as Handler).obtainMessage(2131364246).sendToTarget()
            }
        }
    }

    /**
     * The method is synchronized on this instance. Both fields of the key are cleared so a pooled
     * key keeps no references, then it is queued for reuse. ArrayDeque has no capacity limit, so
     * offer always adds it.
     */
    @Synchronized
    fun release(key: PooledKey) {
        key.first = null
        key.second = null
        (target as ArrayDeque<PooledKey>).offer(key)
    }

    /**
     * The arguments go to RepositoryCall in the order second, then first. The call is made on the
     * repository's delegate use case and wrapped as a flow.
     */
    fun execute(first: String, second: String) =
        toFlow(RepositoryCall((target as RepositoryImpl).delegate as FilterChargePointsUseCase, second, first, null))

    /**
     * The stored LocationResult is handed to the listener as is.
     */
    override fun j(listener: Any?) {
        (listener as LocationReceiver).onLocation(target as LocationResult)
    }

    /**
     * Kind 0 shows the fixed error code "80001" through the presenter's view, or nothing if the
     * view is gone. Every other kind reports a load failure to the text loader.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            0 -> {
                val view = (target as CardOptionsPresenter).view
                view?.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.SERVICE_ERROR)
            }
            else -> RemoteTextLoader.onLoadFailed(target as RemoteTextLoader)
        }
    }

    /**
     * A null response throws at the !! checks in both branches.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>?) {
        when (kind) {
            0 -> {
                val presenter = target as CardOptionsPresenter
                // The loading indicator is hidden first, so it goes away on success and on error
                // alike.
                presenter.view?.hideLoading()
                val successful = response!!.isSuccessful
                val errorType = AnalyticsNoOpAction.SERVICE_ERROR
                if (successful) {
                    val body = response.body() as ResponsePerilPagoM?
                    if (body?.status == "ok") {
                        val view = presenter.view
                        if (view != null) {
                            // The profile id stays null when the body has no data. The view must
                            // be a DatosFacturaFragment or the cast fails.
                            var profileId: Int? = null
                            val data = (response.body() as ResponsePerilPagoM?)?.data
                            if (data != null) {
                                profileId = data.id
                            }
                            (view as DatosFacturaFragment).onPaymentProfileLoaded(profileId)
                        }
                    } else {
                        val errorBody = response.body() as ResponsePerilPagoM?
                        presenter.view?.showErrorCodes(errorBody?.error, errorType)
                    }
                } else {
                    // A non-2xx HTTP response shows the fixed error code "80002" regardless of its
                    // body.
                    presenter.view?.showErrorCodes(Error("80002", "", ""), errorType)
                }
            }
            else -> {
                val successful = response!!.isSuccessful
                val loader = target as RemoteTextLoader
                if (successful) {
                    // The body text is trimmed before it is stored, so "  abc \n" is saved as
                    // "abc". A blank body becomes "" and is still stored. Only a null body or text
                    // counts as a failure.
                    val text = (response.body() as ResponseBody?)?.string()?.trim()
                    if (text != null) {
                        val context = XmartApp.appContext
                        SessionStore.getInstance().responseText = text
                    } else {
                        RemoteTextLoader.onLoadFailed(loader)
                    }
                } else {
                    RemoteTextLoader.onLoadFailed(loader)
                }
            }
        }
    }

    /**
     * Sanitizes the record's tags and attributes, then writes it as JSON.
     */
    @Throws(JSONException::class)
    override fun serialize(model: LogRecord): String {
        // Splitting on commas keeps empty pieces: "a,,b" yields "a", "" and "b", and each goes
        // through the transforms.
        val tags = model.ddtags.split(",")
        val constraints = target as TagConstraints
        val impl = constraints as DefaultTagConstraints
        val sanitized = ArrayList<String>()
        for (tag in tags) {
            var result: String? = tag
            // The transforms run in order, each on the previous output. Once one returns null, the
            // later ones are skipped and the tag is dropped with an error log. A tag that survives
            // but changes logs a warning with its old and new value.
            for (transform in impl.tagTransforms) {
                result = if (result == null) null else transform(result)
            }
            if (result == null) {
                impl.logger.log(LogLevel.ERROR, LogTarget.USER, TagMessage(tag, 3))
            } else if (result != tag) {
                impl.logger.log(LogLevel.WARN, LogTarget.USER, ValueChangeMessage(8, tag, result))
            }
            if (result != null) {
                sanitized.add(result)
            }
        }
        // Only the first 100 tags are kept
        val overflow = sanitized.size - 100
        if (overflow > 0) {
            impl.logger.log(LogLevel.WARN, LogTarget.USER, CountMessage(overflow, 0))
        }
        val ddtags = sanitized.take(100).joinToString(",")
        // The attributes are validated by the constraints first. Entries whose key is empty or
        // only whitespace are then left out.
        val attributes = constraints.validateAttributes(model.additionalProperties)
        val filtered = LinkedHashMap<String, Any?>()
        for ((key, value) in attributes) {
            if (!key.isBlank()) {
                filtered[key] = value
            }
        }
        var sanitizedUser: User2? = null
        val modelUser = model.user
        if (modelUser != null) {
            // User attributes are validated under the "usr" prefix. Id, name and email are copied
            // unchanged.
            val userAttributes =
                constraints.validateAttributes(modelUser.additionalProperties, "usr", "user extra information")
            sanitizedUser = User2(modelUser.id, modelUser.name, userAttributes, modelUser.email)
        }
        val properties = filtered.toMutableMap()
        val status = model.status
        val service = model.service
        val message = model.message
        val date = model.date
        val logger = model.logger
        val dd = model.dd

        // Fields are written in a fixed order: status, service, message, date, logger, _dd, then
        // the optional usr, network and error blocks, then ddtags and the extra attributes.
        val json = JsonObject()
        json.add("status", JsonPrimitive(status.jsonValue))
        json.addProperty("service", service)
        json.addProperty("message", message)
        json.addProperty("date", date)
        val loggerJson = JsonObject()
        loggerJson.addProperty("name", logger.name)
        val threadName = logger.threadName
        if (threadName != null) {
            loggerJson.addProperty("thread_name", threadName)
        }
        loggerJson.addProperty("version", logger.version)
        json.add("logger", loggerJson)
        val ddJson = JsonObject()
        val device = dd.device
        val deviceJson = JsonObject()
        deviceJson.addProperty("architecture", device.architecture)
        ddJson.add("device", deviceJson)
        json.add("_dd", ddJson)
        // Id, name and email are written only when present. Extra user attributes whose key is in
        // User2.RESERVED_PROPERTIES are skipped.
        if (sanitizedUser != null) {
            val userJson = JsonObject()
            val id = sanitizedUser.id
            if (id != null) {
                userJson.addProperty("id", id)
            }
            val name = sanitizedUser.name
            if (name != null) {
                userJson.addProperty("name", name)
            }
            val email = sanitizedUser.email
            if (email != null) {
                userJson.addProperty("email", email)
            }
            for ((key, value) in sanitizedUser.additionalProperties) {
                if (key !in User2.RESERVED_PROPERTIES) {
                    userJson.add(key, JsonSerializer.toJsonElement(value))
                }
            }
            json.add("usr", userJson)
        }
        val network = model.network
        // The whole network block is optional. Inside it, connectivity is always written, while
        // the carrier, signal strength and link speeds appear only when present.
        if (network != null) {
            val networkJson = JsonObject()
            val client = network.client
            val clientJson = JsonObject()
            val simCarrier = client.simCarrier
            if (simCarrier != null) {
                val carrierJson = JsonObject()
                val carrierId = simCarrier.id
                if (carrierId != null) {
                    carrierJson.addProperty("id", carrierId)
                }
                val carrierName = simCarrier.name
                if (carrierName != null) {
                    carrierJson.addProperty("name", carrierName)
                }
                clientJson.add("sim_carrier", carrierJson)
            }
            val signalStrength = client.signalStrength
            if (signalStrength != null) {
                clientJson.addProperty("signal_strength", signalStrength)
            }
            val downlinkKbps = client.downlinkKbps
            if (downlinkKbps != null) {
                clientJson.addProperty("downlink_kbps", downlinkKbps)
            }
            val uplinkKbps = client.uplinkKbps
            if (uplinkKbps != null) {
                clientJson.addProperty("uplink_kbps", uplinkKbps)
            }
            clientJson.addProperty("connectivity", client.connectivity)
            networkJson.add("client", clientJson)
            json.add("network", networkJson)
        }
        val error = model.error
        // The error block is written only when the record has an error, and each of its three
        // fields only when present.
        if (error != null) {
            val errorJson = JsonObject()
            val errorKind = error.kind
            if (errorKind != null) {
                errorJson.addProperty("kind", errorKind)
            }
            val errorMessage = error.message
            if (errorMessage != null) {
                errorJson.addProperty("message", errorMessage)
            }
            val stack = error.stack
            if (stack != null) {
                errorJson.addProperty("stack", stack)
            }
            json.add("error", errorJson)
        }
        json.addProperty("ddtags", ddtags)
        // Extra attributes are added last. Keys in LogRecord.RESERVED_PROPERTIES are skipped, so
        // the attribute map cannot add those names.
        for ((key, value) in properties) {
            if (key !in LogRecord.RESERVED_PROPERTIES) {
                json.add(key, JsonSerializer.toJsonElement(value))
            }
        }
        return json.toString()
    }
}
