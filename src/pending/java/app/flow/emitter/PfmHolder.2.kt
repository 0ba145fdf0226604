// Rest of app.flow.emitter.PfmHolder (src/main/java/app/flow/emitter/PfmHolder.kt): the roles whose classes are not in the build yet. These lines go back into that class as those classes come in.
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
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
import ui.ViewLookup
import userinfo.UserInfo
import androidx.viewbinding.ViewBinding
import viewmodel.ContextComponent
import viewmodel.ViewModelResolver

class PfmHolder : ViewBinding, SpecProvider, OnCompleteListener<Any?>, LoyaltyNavAction,
    ElapsedTimeProvider, ModelDeserializer, Callback<ResponsePFM>, LoaderFactory, AssetFetcherSource,
    UriFetcherSource {
    constructor(dataSourceImpl: ServiceHolder) {
        variant = 1
        runtimePocketHolder = dataSourceImpl
    }

    constructor(profileRepository: PromptInfoBuilder) {
        variant = 0
        runtimePocketHolder = profileRepository
    }

    constructor(clock: Clock) {
        variant = 18
        runtimePocketHolder = clock
    }

    /**
     * The Byte tag only picks this overload over the ServiceHolder one, giving variant 21 instead
     * of 1.
     */
    constructor(vipDistrictDataSource: ServiceHolder, tag: Byte) {
        variant = 21
        runtimePocketHolder = vipDistrictDataSource
    }


    constructor(internalLogger: InternalLogger) {
        variant = 22
        runtimePocketHolder = internalLogger
    }

    constructor(builder: MapBuilder) {
        variant = 24
        // Copies the builder's values before wrapping, so later changes to the builder do not show
        // through this read-only map.
        runtimePocketHolder = Collections.unmodifiableMap(HashMap(builder.values))
    }

    constructor(context: Context) {
        variant = 20
        runtimePocketHolder = ContextComponent(context, 12)
    }

    /**
     * Variants 16, 25 and 27 get their own holder; every other number falls back to an async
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

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: ViewModelExtras) {
        variant = 19
        runtimePocketHolder = ViewModelResolver(store, factory, defaultCreationExtras)
    }

    /**
     * Uses the owner's default factory and extras when it provides them, otherwise the library
     * defaults.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
        else DefaultViewModelProviderFactory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else EmptyCreationExtras
    )

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else EmptyCreationExtras
    )

    /**
     * The cast runs at construction, so a non-null argument that is not an InputContentInfo fails
     * here rather than later.
     */
    constructor(inputContentInfo: Any?) {
        variant = 3
        runtimePocketHolder = inputContentInfo as InputContentInfo?
    }

    constructor(first: Float, second: Float) {
        variant = 12
        runtimePocketHolder = PairObserver(first, second, 0.01f)
    }

    override fun buildFetcher(manager: AssetManager?, path: String?): DataFetcher<*> =
        k_2(manager, path, 1)

    /**
     * Only variant 9 holds a LinearLayoutCompat (see bind); every other variant is assumed to hold
     * a CardView.
     */
    override fun getRoot(): View = when (variant) {
        9 -> runtimePocketHolder as LinearLayoutCompat
        else -> runtimePocketHolder as CardView
    }

    override fun build(registry: LoaderRegistry?): Loader = when (variant) {
        26 -> {
            val manager = runtimePocketHolder as AssetManager
            ResourceBackedLoader(0, manager, this)
        }
        28 -> {
            // registry must be non-null for variant 28; the !! throws otherwise.
            val loader = registry!!.build(Uri::class.java, InputStream::class.java)
            val resources = runtimePocketHolder as Resources
            ResourceBackedLoader(resources, loader)
        }
        else -> UriBackedLoader(this)
    }

    /**
     * Returns how far to scroll so an item of length size at offset fits in the container; 0 when
     * it already fits or spans both edges.
     */
    fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        var result = offset
        val trailingEdge = size + offset
        // Fully inside (offset 0, size 50, container 100), or overhanging both edges: no movement
        // needed.
        if (offset >= 0f && trailingEdge <= containerSize || offset < 0f && trailingEdge > containerSize) {
            result = 0f
        } else {
            val overflow = trailingEdge - containerSize
            // Picks the smaller correction: offset -10, size 50, container 100 gives overflow -60,
            // so -10 is returned to reveal the leading edge.
            if (!(abs(offset) < abs(overflow))) {
                result = overflow
            }
        }
        return result
    }

    fun getViewModel(modelClass: Class<out ViewModel>): ViewModel = getViewModel(modelClass.kotlin)

    override fun get(index: Int): FloatSpec = runtimePocketHolder as PairObserver

    override fun getEpochMillis(): Long = System.currentTimeMillis()

    fun getViewModel(modelClass: KClass<out ViewModel>): ViewModel {
        // Local and anonymous classes have no canonical name, so they cannot form a stable store
        // key.
        val canonicalName = ClassNames.canonicalName(modelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Key is built from the canonical name, so one instance per class is kept in the store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        return (runtimePocketHolder as ViewModelResolver).getViewModel(modelClass, key)
    }

    override fun getElapsedMillis(): Long = (runtimePocketHolder as ElapsedSource).readMillis()

    fun requestPermission2() = (runtimePocketHolder as InputContentInfo).requestPermission()

    override fun build(uri: Uri?): DataFetcher<*> =
        a_2(runtimePocketHolder as ContentResolver, uri, 1)

    /**
     * Returns null instead of throwing on malformed input; the failure goes to the logger.
     */
    override fun deserialize(model: String): UserInfo? {
        return try {
            try {
                val jsonObject: JsonObject = JsonParser.parseString(model).asJsonObject
                UserInfoJson.fromJsonObject(jsonObject)
            } catch (e: IllegalStateException) {
                // Non-object JSON makes asJsonObject throw IllegalStateException; it is rewrapped
                // so one catch handles both parse failures.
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

    override fun onComplete(task: Task<Any?>) {
        (runtimePocketHolder as CountDownLatch).countDown()
    }

    /**
     * Network failures surface as error code 80001, distinct from the 80002 used for non-2xx
     * responses.
     */
    override fun onFailure(call: Call<ResponsePFM>?, t: Throwable?) {
        val view: LoadingView? = (runtimePocketHolder as CardOptionsPresenter).view as ConsumoScreenContract?
        view?.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction)
    }

    override fun onResponse(call: Call<ResponsePFM>?, response: Response<ResponsePFM>?) {
        val presenter = runtimePocketHolder as CardOptionsPresenter
        val loadingView: LoadingView? = presenter.view as ConsumoScreenContract?
        loadingView?.hideLoading()
        // response is assumed non-null; Retrofit always supplies one to onResponse.
        val successful = response!!.isSuccessful
        val origin = AnalyticsNoOpAction
        if (successful) {
            val body: BaseResponse? = response.body()
            // An HTTP success can still carry a non-"ok" status; that case shows the error from
            // the body.
            if (body?.status == "ok") {
                val contract = presenter.view as ConsumoScreenContract?
                if (contract != null) {
                    val pfmResponse = response.body()
                    val pfm: PFMM? = pfmResponse?.data?.pfm
                    val fragment = contract as ConsumoFragment
                    // Skips chart work when the fragment is no longer visible, so a late reply
                    // does not touch a hidden view.
                    if (pfm != null && fragment.isVisible) {
                        fragment.pfm = pfm
                        fragment.refreshSummary()
                        val consumptions: Iterable<MonthlyConsumptionM> = pfm.monthlyConsumptions
                        val amountEntries = ArrayList<BarEntry>()
                        val secondaryEntries = ArrayList<BarEntry>()
                        val productEntries = ArrayList<BarEntry>()
                        // Builds exactly 12 bars per series, one per month 1..12; months missing
                        // from the data get zero bars.
                        var month = 1
                        while (month < 13) {
                            val consumption = consumptions.firstOrNull { it.month == month }
                            var amount = 0f
                            val secondaryAmount: Float
                            val productAmount: Float
                            if (consumption != null) {
                                // Amounts arrive in hundredths and are divided by 100, so 1250
                                // becomes 12.5.
                                amount = (consumption.amount / 100.0).toFloat()
                                secondaryAmount = (consumption.secondaryAmount / 100.0).toFloat()
                                val products = consumption.productAmount
                                productAmount = if (products != null) (products.amount / 100.0).toFloat() else 0f
                            } else {
                                productAmount = 0f
                                secondaryAmount = 0f
                            }
                            val x = month.toFloat()
                            // The consumption is attached as bar data so a selected bar can reach
                            // its month's record; it is null for empty months.
                            amountEntries.add(BarEntry(x, amount, consumption))
                            secondaryEntries.add(BarEntry(x, secondaryAmount, consumption))
                            productEntries.add(BarEntry(x, productAmount, consumption))
                            month++
                        }
                        val amountSet = BarDataSet(amountEntries, fragment.requireContext().getString(2132018566))
                        amountSet.setColor(fragment.requireContext().getColor(2131099688))
                        amountSet.setHighLightColor(fragment.requireContext().getColor(2131100918))
                        amountSet.setHighLightAlpha(255)
                        amountSet.setDrawValues(false)
                        val secondarySet = BarDataSet(secondaryEntries, fragment.requireContext().getString(2132018582))
                        secondarySet.setColor(fragment.requireContext().getColor(2131099688))
                        secondarySet.setHighLightColor(fragment.requireContext().getColor(2131099746))
                        secondarySet.setHighLightAlpha(255)
                        secondarySet.setDrawValues(false)
                        val productSet = BarDataSet(productEntries, fragment.requireContext().getString(2132018512))
                        productSet.setColor(fragment.requireContext().getColor(2131099688))
                        productSet.setHighLightColor(fragment.requireContext().getColor(2131100538))
                        productSet.setHighLightAlpha(255)
                        productSet.setDrawValues(false)
                        val currentPfm = fragment.pfm
                        if (currentPfm != null) {
                            val data = BarData()
                            // With group space 0.36, bar space 0.1067 and width 0.2133, three bars
                            // fill a group width of 3 × (0.2133 + 0.1067) + 0.36 = 1.32.
                            data.setBarWidth(0.2133f)
                            // Only series with a positive total are shown.
                            if (currentPfm.secondaryAmountTotal > 0) {
                                data.addDataSet(secondarySet)
                            }
                            if (currentPfm.amountTotal > 0) {
                                data.addDataSet(amountSet)
                            }
                            if (currentPfm.productAmountTotal > 0) {
                                data.addDataSet(productSet)
                            }
                            // If every total is zero, one series is still added so the chart has
                            // data to draw.
                            if (data.dataSetCount == 0) {
                                data.addDataSet(secondarySet)
                            }
                            (fragment.binding as FragmentConsumoBinding).barChart.setData(data)
                            // Several series are grouped starting at x = 1, so the axis spans
                            // twelve group widths from there; a single series is centred on
                            // integer months with half-unit padding.
                            if (data.dataSetCount > 1) {
                                (fragment.binding as FragmentConsumoBinding).barChart.xAxis.setAxisMinimum(1.0f)
                                (fragment.binding as FragmentConsumoBinding).barChart.xAxis.setCenterAxisLabels(true)
                                (fragment.binding as FragmentConsumoBinding).barChart.xAxis
                                    .setAxisMaximum(
                                        (fragment.binding as FragmentConsumoBinding).barChart.barData
                                            .getGroupWidth(0.36f, 0.1067f) * 12 + 1.0f
                                    )
                                (fragment.binding as FragmentConsumoBinding).barChart.groupBars(1.0f, 0.36f, 0.1067f)
                            } else {
                                (fragment.binding as FragmentConsumoBinding).barChart.xAxis.setCenterAxisLabels(false)
                                (fragment.binding as FragmentConsumoBinding).barChart.xAxis.setAxisMinimum(0.5f)
                                (fragment.binding as FragmentConsumoBinding).barChart.xAxis.setAxisMaximum(12 + 0.5f)
                            }
                        }
                        (fragment.binding as FragmentConsumoBinding).barChart.setFitBars(true)
                        fragment.refreshChart()
                        (fragment.binding as FragmentConsumoBinding).barChart.animateY(800)
                        // Months after June scroll to the end of the year so the current month
                        // stays in view.
                        if (fragment.currentMonth > 6) {
                            (fragment.binding as FragmentConsumoBinding).barChart.moveViewToX(12.0f)
                            return
                        }
                        (fragment.binding as FragmentConsumoBinding).barChart.moveViewToX(0.0f)
                        return
                    }
                }
            } else {
                val view: LoadingView? = presenter.view as ConsumoScreenContract?
                if (view != null) {
                    val errorBody: BaseResponse? = response.body()
                    view.showErrorCodes(errorBody?.error, origin)
                }
            }
        } else {
            // Non-2xx HTTP responses show error code 80002.
            val view: LoadingView? = presenter.view as ConsumoScreenContract?
            view?.showErrorCodes(Error("80002", "", ""), origin)
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): PfmHolder {
            // Fails fast if the required child view is absent, naming its resource in the message.
            if (ViewLookup.findChildViewById(view, 2131362507) as TextView? == null) {
                val resourceName = view.resources.getResourceName(2131362507)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            // Variant 9 marks the LinearLayoutCompat root that getRoot returns.
            return PfmHolder(view as LinearLayoutCompat, 9)
        }
    }
}
