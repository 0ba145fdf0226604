// Rest of app.flow.emitter.PfmHolder (src/main/java/app/flow/emitter/PfmHolder.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import animation.FloatSpec
import animation.PairObserver
import animation.SpecProvider
import app.card.options.CardOptionsPresenter
import app.consumo.ConsumoScreenContract
import app.http.PromptInfoBuilder
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.LoadingView
import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import app.viewmodel.provider.DefaultViewModelProviderFactory
import bindings.FragmentConsumoBinding
import clock.Clock
import collection.MutableVector
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.k_2
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.pfm.MonthlyConsumptionM
import com.welnevo.xmartplace.api.models.pfm.PFMM
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.pfm.ResponsePFM
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import databinding.DefaultHolder
import databinding.LoyaltyNavAction
import elapsed.ElapsedSource
import imageloading.AssetFetcherSource
import imageloading.Loader
import imageloading.LoaderCache
import imageloading.LoaderFactory
import imageloading.LoaderRegistry
import imageloading.ResourceBackedLoader
import imageloading.UriBackedLoader
import imageloading.UriFetcherSource
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.CountDownLatch
import kotlin.math.abs
import kotlin.reflect.KClass
import logging.InternalLogger
import com.datadog.android.api.InternalLogger.Level as LogLevel
import com.datadog.android.api.InternalLogger.Target as LogTarget
import logging.message.InternalLogMessage
import mapping.MapBuilder
import node.NodeEntry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import serialization.ModelDeserializer
import service.ServiceHolder
import timing.ElapsedTimeProvider
import app.ui2.ClassNames
import ui.MainHandlers
import ui.UserInfoJson
import userinfo.UserInfo
import viewmodel.ContextComponent
import viewmodel.ViewModelResolver

/**
 * Each constructor here stores one object under a role number, and most methods cast it back to
 * their own expected type, so calling a method meant for another role throws ClassCastException.
 */
class PfmHolder : SpecProvider, OnCompleteListener<Any?>, LoyaltyNavAction,
    ElapsedTimeProvider, ModelDeserializer, LoaderFactory, AssetFetcherSource,
    UriFetcherSource {
    constructor(clock: Clock) {
        variant = 18
        runtimePocketHolder = clock
    }

    /**
     * The Byte tag only tells this overload apart from the ServiceHolder-only one; it is not
     * stored.
     */
    constructor(vipDistrictDataSource: ServiceHolder, tag: Byte) {
        variant = 21
        runtimePocketHolder = vipDistrictDataSource
    }


    /**
     * deserialize logs through this logger, so it needs a holder built here.
     */
    constructor(internalLogger: InternalLogger) {
        variant = 22
        runtimePocketHolder = internalLogger
    }

    /**
     * Copies the builder's values into a new HashMap and wraps it read-only, so later builder
     * changes do not show through.
     */
    constructor(builder: MapBuilder) {
        variant = 24
        runtimePocketHolder = Collections.unmodifiableMap(HashMap(builder.values))
    }

    constructor(context: Context) {
        variant = 20
        runtimePocketHolder = ContextComponent(context, 12)
    }

    /**
     * The variant picks the stored default: 16 the shared DefaultHolder value, 25 a vector over a
     * 16-slot array of nulls, 27 a LoaderCache built with 500L, and any other number an async
     * handler on the main looper.
     */
    constructor(variant: Int) {
        this.variant = variant
        runtimePocketHolder = when (variant) {
            16 -> DefaultHolder.defaultValue
            25 -> MutableVector(arrayOfNulls<NodeEntry>(16))
            27 -> LoaderCache(500L)
            else -> MainHandlers.createAsync(Looper.getMainLooper())
        }
    }

    /**
     * View-model lookup role (variant 19); getViewModel resolves through this resolver.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: ViewModelExtras) {
        variant = 19
        runtimePocketHolder = ViewModelResolver(store, factory, defaultCreationExtras)
    }

    /**
     * Uses the owner's own default factory and creation extras when it offers them, else the
     * default factory and empty extras.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else DefaultViewModelProviderFactory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else EmptyCreationExtras
    )

    /**
     * The explicit factory wins; creation extras still come from the owner when it has them.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else EmptyCreationExtras
    )

    constructor(inputContentInfo: Any?) {
        variant = 3
        // A non-null argument that is not an InputContentInfo throws here; null is accepted but
        // fails later in requestPermission2.
        runtimePocketHolder = inputContentInfo as InputContentInfo?
    }

    constructor(first: Float, second: Float) {
        variant = 12
        // get returns this one observer for every index.
        runtimePocketHolder = PairObserver(first, second, 0.01f)
    }

    /**
     * Uses no holder state; manager and path are passed straight through.
     */
    override fun buildFetcher(manager: AssetManager?, path: String?): DataFetcher<*> =
        k_2(manager, path, 1)

    /**
     * Variant 26 needs an AssetManager and hands this holder to ResourceBackedLoader; 28 needs
     * Resources and a non-null registry, from which it takes the Uri-to-InputStream loader; any
     * other variant builds a UriBackedLoader over this holder.
     */
    override fun build(registry: LoaderRegistry?): Loader = when (variant) {
        26 -> {
            val manager = runtimePocketHolder as AssetManager
            ResourceBackedLoader(0, manager, this)
        }
        28 -> {
            val loader = registry!!.build(Uri::class.java, InputStream::class.java)
            val resources = runtimePocketHolder as Resources
            ResourceBackedLoader(resources, loader)
        }
        else -> UriBackedLoader(this)
    }

    /**
     * Returns 0 when the item already fits (offset 0 or more, end inside the container) or
     * overflows both edges; otherwise whichever of offset and end overflow is smaller in
     * magnitude, ties going to the overflow. With size 50 and container 100, offset -20 gives -20
     * and offset 80 gives 30.
     */
    fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        var result = offset
        val trailingEdge = size + offset
        if (offset >= 0f && trailingEdge <= containerSize || offset < 0f && trailingEdge > containerSize) {
            result = 0f
        } else {
            val overflow = trailingEdge - containerSize
            if (!(abs(offset) < abs(overflow))) {
                result = overflow
            }
        }
        return result
    }

    fun getViewModel(modelClass: Class<out ViewModel>): ViewModel = getViewModel(modelClass.kotlin)

    override fun get(index: Int): FloatSpec = runtimePocketHolder as PairObserver

    /**
     * Wall-clock time; unlike getElapsedMillis it does not read the stored object.
     */
    override fun getEpochMillis(): Long = System.currentTimeMillis()

    fun getViewModel(modelClass: KClass<out ViewModel>): ViewModel {
        val canonicalName = ClassNames.canonicalName(modelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Local and anonymous classes have no canonical name and are rejected; any other class
        // maps to one fixed key, so repeated calls for a class use the same key.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return (runtimePocketHolder as ViewModelResolver).getViewModel(modelClass, key)
    }

    /**
     * The stored object must be an ElapsedSource.
     */
    override fun getElapsedMillis(): Long = (runtimePocketHolder as ElapsedSource).readMillis()

    fun requestPermission2() = (runtimePocketHolder as InputContentInfo).requestPermission()

    /**
     * The stored object must be a ContentResolver; the uri passes through unchanged.
     */
    override fun build(uri: Uri?): DataFetcher<*> =
        a_2(runtimePocketHolder as ContentResolver, uri, 1)

    /**
     * Parses model as a JSON object and maps it to UserInfo; on bad input it logs at error level
     * to the maintainer and telemetry targets with the raw string and returns null.
     */
    override fun deserialize(model: String): UserInfo? {
        return try {
            try {
                // Gson's asJsonObject throws IllegalStateException for valid non-object JSON such
                // as [1], so that case is rewrapped as JsonParseException and joins the
                // malformed-input path.
                val jsonObject: JsonObject = JsonParser.parseString(model).asJsonObject
                UserInfoJson.fromJsonObject(jsonObject)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type UserInfo", e)
            }
        } catch (e: JsonParseException) {
            (runtimePocketHolder as InternalLogger).log(
                LogLevel.ERROR,
                listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
                InternalLogMessage(model, 19),
                e
            )
            null
        }
    }

    /**
     * Counts the latch down once on any completion, success, failure or cancellation alike; the
     * stored object must be a CountDownLatch.
     */
    override fun onComplete(task: Task<Any?>) {
        (runtimePocketHolder as CountDownLatch).countDown()
    }
}
