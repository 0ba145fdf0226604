// Rest of app.util.delegate.DelegatingHandler (src/main/java/app/util/delegate/DelegatingHandler.kt): the kinds whose classes are not in the build yet, and their imports. These lines go back into that class as those classes come in.
import accessibility.ViewCommand
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import animation.AnimationVector
import animation.VectorSpec
import animationspec.SpecAdapter
import app.callbacks.ResultCallback
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e_2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.pfm.MonthlyConsumptionM
import com.welnevo.xmartplace.new_architecture.features.promotions.data.PromotionsApiService
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoFragment
import com.welnevo.xmartplace.ui.screen.detallemovimiento.DetalleMovimientoFragment
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import components.Component
import delivery.DeliveryAction
import dismissal.DismissController
import emoji.EmojiCallback
import emoji.EmojiMetadata
import engine.JobListener
import engine.LoadJob
import engine.ResourceListener
import executors.TaskExecutor
import factories.InstanceFactory
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import jobs.JobFactory
import kotlin.math.abs
import kotlin.ranges.IntRange
import lazylist.ListState
import lazylist.VisibleItem
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import modelloading.ModelLoader
import modelloading.ResourceIdLoader
import modelloading.UriFetcherFactory
import modelloading.UriFetcherLoader
import networking.HandlerExecutor
import networking.ParsedResponse
import networking.QueuedRequest
import parcels.ParcelWriter
import pending.CancellableTask
import remoteservice.ServiceApi
import remoteservice.ServiceClient
import remoteservice.ServiceProxy
import remoteservice.ServiceRequest
import remoteservice.TaskCallback
import repository.DataRepository
import motion.PendingRequest
import results.ResultProvider
import shared.SharedDelegate
import sourceloading.DataSourceLoader
import spring.ThresholdSpring
import support.ObjectPool
import support.ViewLookup
import tasks.DeliveryRunnable
import vectors.GrowableVector
import versions.VersionStore
import viewbinding.RootProvider

/**
 * Multi-purpose handler whose behaviour is chosen by [kind]; [target] holds the object that kind works on.
 */
class DelegatingHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : InstanceFactory, ViewCommand, RootProvider, VectorSpec, VersionStore, ResultProvider,
    LoaderFactory, UriFetcherFactory, RemoteCall<Any, Any>, ResultCallback,
    EmojiCallback {

    /**
     * The api argument is not stored; only the request becomes the target, and accept later writes
     * it into the outgoing parcel.
     */
    constructor(api: ServiceApi, request: ServiceRequest) : this(request, 25)

    constructor(repository: DataRepository) : this(repository, 24)

    /**
     * The version lives in an AtomicReference, so setVersion and getVersion read and write one
     * shared cell that each thread sees at its latest value.
     */
    constructor(initialVersion: String) : this(AtomicReference(initialVersion), 11)

    constructor(promotionsApiService: PromotionsApiService) : this(promotionsApiService, 17)

    /**
     * The Handler is wrapped in a HandlerExecutor, which enqueueRequest uses to post each
     * delivery.
     */
    constructor(handler: Handler) : this(HandlerExecutor(handler), 1)

    /**
     * Only the root is kept; the CheckBox is used by bind to check the layout but is not stored.
     */
    constructor(root: FrameLayout, box: CheckBox) : this(root, 7)

    /**
     * The target comes from initialTargetFor, so callers pass only the kind.
     */
    constructor(kind: Int) : this(initialTargetFor(kind), kind)

    /**
     * Only the root is kept, and with kind 8 getRootView takes its LinearLayout branch.
     */
    constructor(
        root: LinearLayout,
        textView1: TextView,
        textView2: TextView,
        textView3: TextView,
        textView4: TextView,
        textView5: TextView,
    ) : this(root, 8)

    /**
     * Only the root is kept; kind 6 makes getRootView return it as a ConstraintLayout.
     */
    constructor(
        root: ConstraintLayout,
        imageView1: ImageView,
        cardView: CardView,
        imageView2: ImageView,
        textView1: TextView,
        composeView: ComposeView,
        imageView3: ImageView,
        textView2: TextView,
        textView3: TextView,
    ) : this(root, 6)

    /**
     * With a threshold a ThresholdSpring is built, otherwise a SharedDelegate over the same two
     * floats; either way the SpecAdapter wrapper is what the VectorSpec methods forward to.
     */
    constructor(first: Float, second: Float, threshold: AnimationVector?) : this(
        SpecAdapter(if (threshold != null) ThresholdSpring(first, second, threshold) else SharedDelegate(first, second)),
        9,
    )

    companion object {
        /** Binds a [view] layout into a [DelegatingHandler]. */
        @JvmStatic
        fun bind(view: View): DelegatingHandler {
            // The id starts as the chart's id, so a missing CheckBox is reported under that name.
            var id = R.id.chartConsumption
            val box = ViewLookup.findChildViewById(view, R.id.chartConsumption) as CheckBox?
            if (box != null) {
                val layout = view as FrameLayout
                // A layout counts as complete only when both child lookups succeed.
                if (ViewLookup.findChildViewById(view, R.id.tvTotalKwh) as AppCompatImageView? != null) {
                    return DelegatingHandler(layout, box)
                }
                // The CheckBox was found, so the missing view must be the second one, and the
                // error names it instead.
                id = R.id.tvTotalKwh
            }
            val resourceName = view.resources.getResourceName(id)
            // Falling through either branch ends here, with the resource name of whichever view
            // was absent.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Gives the no-argument-target kinds their starting object; any kind not listed gets an
        // empty GrowableVector with 16 PendingRequest slots, the shape that cancelRequests and
        // resumeAll expect.
        private fun initialTargetFor(kind: Int): Any? = when (kind) {
            16 -> ArrayDeque<Any>()
            18 -> null
            26 -> SharedDelegate(27)
            else -> GrowableVector(arrayOfNulls<PendingRequest>(16))
        }
    }

    /**
     * The cast throws if the target is not a SpecAdapter; otherwise the answer is false every
     * time.
     */
    override fun isReady(): Boolean {
        target as SpecAdapter
        return false
    }

    override fun getDurationNanos(a: AnimationVector, b: AnimationVector, c: AnimationVector): Long =
        (target as SpecAdapter).getDurationNanos(a, b, c)

    override fun getValueFromNanos(time: Long, a: AnimationVector, b: AnimationVector, c: AnimationVector): AnimationVector =
        (target as SpecAdapter).getValueFromNanos(time, a, b, c)

    override fun getVelocityFromNanos(time: Long, a: AnimationVector, b: AnimationVector, c: AnimationVector): AnimationVector =
        (target as SpecAdapter).getVelocityFromNanos(time, a, b, c)

    /**
     * Builds the outgoing parcel in a fixed order: interface token, callback, the ServiceRequest
     * held as target (kind 25), then a null binder. The receiving side reads fields in this same
     * order, so none may be moved.
     */
    override fun accept(client: Any, completionSource: Any) {
        val serviceClient = client as ServiceClient
        val source = completionSource as TaskCompletionSource<*>
        val callback = TaskCallback(source, 1)
        val service = serviceClient.getService() as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        ParcelWriter.writeInterface(parcel, callback)
        ParcelWriter.writeParcelable(parcel, target as ServiceRequest)
        parcel.writeStrongBinder(null)
        service.w(2, parcel)
    }

    /**
     * Kinds 6 and 7 name their layout type, and every other kind is treated as a LinearLayout, so
     * a wrong kind fails at the cast.
     */
    override fun getRootView(): View = when (kind) { 6 -> target as ConstraintLayout; 7 -> target as FrameLayout; else -> target as LinearLayout }

    /**
     * Kind 22 builds a Uri-to-AssetFileDescriptor loader from the registry and pairs it with the
     * Resources target. Kind 23 passes this handler as the fetcher factory, so createDataFetcher
     * serves it. All other kinds expect a SharedDelegate target.
     */
    override fun build(registry: LoaderRegistry): ModelLoader {
        when (kind) {
            22 -> {
                val loader = registry.build(Uri::class.java, AssetFileDescriptor::class.java)
                val resources = target as Resources
                return ResourceIdLoader(resources, loader)
            }
            23 -> return UriFetcherLoader(this)
            else -> return DataSourceLoader(target as SharedDelegate)
        }
    }

    override fun setVersion(value: String) { (target as AtomicReference<String>).set(value) }

    /**
     * Returns the handler itself as the result.
     */
    override fun getResult(): Any = this

    override fun getVersion(): String = (target as AtomicReference<String>).get()

    /**
     * Pulls seven fields off the JobFactory target and casts each one. The LoadJob argument order
     * differs from the read order (chainWatch comes second and the two listeners come after the
     * executors), so it must follow LoadJob's parameter list and not the field list.
     */
    override fun buildConfig(): Any {
        val factory = target as JobFactory
        val signAccepted = factory.signAccepted as TaskExecutor
        val apiConsents = factory.apiConsents as JobListener
        val consentMeta = factory.consentMeta as ResourceListener
        val chainWatch = factory.chainWatch as TaskExecutor
        val analyticsAccepted = factory.analyticsAccepted as TaskExecutor
        val marketingAccepted = factory.marketingAccepted as TaskExecutor
        val locale = factory.locale as ObjectPool
        return LoadJob(signAccepted, chainWatch, analyticsAccepted, marketingAccepted, apiConsents, consentMeta, locale)
    }

    /**
     * The target index is taken from the view passed in, but the scroll is applied to the pager
     * reached through the target's host.
     */
    override fun scrollToPrevious(v: View): Boolean {
        val i = (v as ViewPager2).currentItem - 1; val pager = (target as SpecAdapter).host as ViewPager2
        // The move happens only when pager.u is true, yet the method reports true either way.
        if (pager.u) pager.c(i, true)
        return true
    }

    /**
     * A null or non-Boolean result fails at the cast before the fragment is told; the Boolean's
     * value itself is not used.
     */
    override fun onBooleanResult(result: Any?) { (result as Boolean); (target as DetalleMovimientoFragment).onResultReceived() }

    override fun filterInput(source: CharSequence, start: Int, end: Int, dt: EmojiMetadata): Boolean {
        // The matched span is compared with the String target. The flags update keeps the two
        // lowest bits and sets the value-4 bit: 9 becomes 1 or 4 = 5, and 7 stays 7. Any
        // non-matching input returns true.
        if (TextUtils.equals(source.subSequence(start, end), target as String)) {
            // marks the matched text and stops processing it
            dt.flags = dt.flags and 3 or 4
            return false
        }
        return true
    }

    /**
     * A null target gives a null delegate.
     */
    override fun getDelegate(): Component? = target as Component?

    override fun createDataFetcher(uri: Uri): e_2 = a_2(target as ContentResolver, uri, 0)

    override fun transform(a: AnimationVector, b: AnimationVector, c: AnimationVector): AnimationVector = (target as SpecAdapter).transform(a, b, c)

    /**
     * Estimates the scroll offset of item i from the visible items. For example, sizes 100 and 120
     * average to 110; adding spacing 10 gives 120. With i = 5 and first visible index 3, the base
     * is 240. With j = -50 the clamp is 50, so the result is 190 minus the first visible offset.
     * With no visible items, the integer division throws.
     */
    fun computeOffset(i: Int, j: Int): Float {
        val adapter = target as ListState
        val layoutInfo = adapter.getLayoutInfo()
        val items = layoutInfo.visibleItems
        val avgHeight = items.sumOf { (it as VisibleItem).size } / items.size + layoutInfo.itemSpacing
        val delta = i - adapter.getFirstVisibleIndex()
        // The adjustment by j is capped at one average item height, with j's sign kept.
        val min = minOf(abs(j), avgHeight)
        val base = (avgHeight * delta).toFloat() + (if (j < 0) -min else min) - adapter.getFirstVisibleOffset()
        return base
    }

    fun cancelRequests(cause: CancellationException) {
        val requests = target as GrowableVector
        val size = requests.size
        // collect first, since cancelling removes entries from the vector
        val continuations = arrayOfNulls<CancellableTask>(size)
        for (index in 0 until size) {
            continuations[index] = (requests.content[index] as PendingRequest).continuation
        }
        for (index in 0 until size) {
            continuations[index]!!.cancel(cause)
        }
        // Each cancel is expected to remove its entry, so a non-empty vector afterwards throws an
        // IllegalStateException.
        check(requests.isEmpty()) { "uncancelled requests present" }
    }

    /** Corrects [received] in place using Reed-Solomon error correction with [twoS] check symbols. */
    @Throws(ReedSolomonException::class)
    fun decode(received: IntArray, twoS: Int) {
        var coefficients = received
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // Leading zero coefficients are stripped: [0,0,5,3] becomes [5,3], and an all-zero input
        // becomes [0].
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val count = length - firstNonZero
                coefficients = IntArray(count)
                System.arraycopy(received, firstNonZero, coefficients, 0, count)
            }
        }
        // Syndrome i is the polynomial's value at the field element expTable[generatorBase + i].
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        val field = target as GaloisField
        for (i in 0 until twoS) {
            val point = field.expTable[field.generatorBase + i]
            var value: Int
            // At point 0 only the constant term survives.
            if (point == 0) {
                value = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                value = 0
                for (coefficient in coefficients) {
                    value = value xor coefficient
                }
            } else {
                // Otherwise Horner's rule runs from the highest coefficient down.
                value = coefficients[0]
                for (k in 1 until coefficients.size) {
                    value = field.multiply(point, value) xor coefficients[k]
                }
            }
            // Syndromes are stored in reverse so that GaloisPolynomial receives the highest-degree
            // coefficient first.
            syndromeCoefficients[twoS - 1 - i] = value
            if (value != 0) {
                noError = false
            }
        }
        // All syndromes zero means the word is a codeword, and received is left untouched.
        if (noError) {
            return
        }

        // Runs the extended Euclidean algorithm on x^twoS and the syndrome polynomial; the
        // higher-degree one starts as rLast.
        var rLast = GaloisPolynomial(field, syndromeCoefficients)
        var r = field.buildMonomial(twoS, 1)
        if (r.getDegree() >= rLast.getDegree()) {
            val temp = r
            r = rLast
            rLast = temp
        }
        val zero = field.zero
        var t = field.one
        var tLast = zero
        // The loop stops once the remainder's degree falls below twoS/2; for twoS = 4, that is
        // degree 1 or less.
        while (r.getDegree() >= twoS / 2) {
            if (r.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            // The inverse of r's leading coefficient lets each step cancel rLast's leading term.
            val dltInverse = field.inverse(r.getCoefficient(r.getDegree()))
            var q = zero
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                val degreeDiff = rLast.getDegree() - r.getDegree()
                val scale = field.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse)
                q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale))
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale))
            }
            // t tracks the Bezout coefficient of the syndrome polynomial, which becomes the error
            // locator.
            val newT = q.multiply(t).addOrSubtract(tLast)
            // A remainder that did not drop below r's degree means the division made no progress.
            if (rLast.getDegree() >= r.getDegree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val temp = rLast
            rLast = r
            r = temp
            tLast = t
            t = newT
        }

        // Locator and evaluator are both scaled by the inverse of t(0), so the locator's constant
        // term becomes 1.
        val sigmaTildeAtZero = t.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        val errorLocator = t.multiplyScalar(inverse)
        val errorEvaluator = r.multiplyScalar(inverse)

        val numErrors = errorLocator.getDegree()
        val errorLocations: IntArray
        // With one error, the locator is 1 + Xx, and its x coefficient is the location itself.
        if (numErrors == 1) {
            errorLocations = intArrayOf(errorLocator.getCoefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            // Chien search tries each nonzero field element; each root's inverse is an error
            // location.
            while (candidate < field.size && found < numErrors) {
                if (errorLocator.evaluateAt(candidate) == 0) {
                    errorLocations[found] = field.inverse(candidate)
                    found++
                }
                candidate++
            }
            // Fewer roots than the degree means more errors than the code can correct.
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }

        val count = errorLocations.size
        val errorMagnitudes = IntArray(count)
        for (i in 0 until count) {
            // Forney's formula: the magnitude is the evaluator at Xi^-1 divided by the product of
            // (1 + Xk·Xi^-1) over k ≠ i.
            val xiInverse = field.inverse(errorLocations[i])
            var denominator = 1
            for (k in 0 until count) {
                if (i != k) {
                    val term = field.multiply(errorLocations[k], xiInverse)
                    // Flipping the low bit is adding 1 in a characteristic-2 field, so this factor
                    // is 1 + term.
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            errorMagnitudes[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator))
            // With a nonzero generator base, the magnitude is further multiplied by Xi^-1.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xiInverse)
            }
        }

        for (i in errorLocations.indices) {
            // Positions are counted from the end of the original received array, before any zero
            // stripping.
            val last = received.size - 1
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // The log of the location gives the power of x: for length 10 and log 3, the error
            // sits at index 6.
            val position = last - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Adding the magnitude (XOR) cancels the error in place.
            received[position] = received[position] xor errorMagnitudes[i]
        }
    }

    /**
     * Returns 0 when item i is not visible, which cannot be told apart from a visible item at
     * offset 0.
     */
    fun getItemOffset(i: Int): Int {
        val adapter = target as ListState
        val item = adapter.getLayoutInfo().visibleItems.firstOrNull { (it as VisibleItem).index == i } as VisibleItem?
        return item?.offset ?: 0
    }

    /**
     * The view is set GONE only while it has a parent, but notifyHidden(0) is called in both
     * cases.
     */
    fun hideView(view: View) { if (view.parent != null) view.visibility = View.GONE; (target as DismissController).notifyHidden(0) }

    /**
     * The request is marked delivered and tagged before the runnable is posted, so those steps are
     * done before the delivery runs on the handler's thread.
     */
    fun enqueueRequest(request: QueuedRequest, volleyError: ParsedResponse, it: DeliveryAction) { request.markDelivered(); request.addMarker("post-response"); (target as HandlerExecutor).execute(DeliveryRunnable(9, request, volleyError, it, false)) }

    fun resumeAll() {
        val handler = target as GrowableVector
        // An empty vector gives the range 0..-1, so nothing is resumed.
        IntRange(0, handler.size - 1).forEach { (handler.content[it] as PendingRequest).continuation.resumeWith(Unit) }
        // Clearing after the loop drops every resumed entry, so none can be resumed twice.
        handler.clear()
    }

}
