// Rest of app.state.IncludedBinding (src/main/java/app/state/IncludedBinding.kt): the kinds whose classes are not in the build yet (0 apply changes, 1 font assets, 11 lazy view model, 12 text intrinsics, 13 remember/abandon dispatch, 14 registry lists). These lines go back into that class as those classes come in.
import android.graphics.drawable.Drawable
import android.os.Trace
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.core.LazyFactory
import app.core.LazyMode
import app.core.LazyValue
import app.fetch.EffectExecutor
import app.font.FontResolver
import app.iteration.EmptyList
import lottie.util.ErrorLogger
import app.mapping.Converter
import app.paragraph.NativeTextMeasure
import app.platform.ApplyChangesListener
import app.reflect.ModelClass
import app.registry.RegistryLists
import app.text.IntrinsicWidthCalculator
import app.text.ParagraphEntry
import app.text.ParagraphSpec
import app.text.StyleRange
import app.text.StyledString
import app.text.TextIntrinsics
import app.text.TextRanges
import app.text.TextStyleSpec
import app.ui2.ClassNames
import app.unit.ScreenDensity
import app.values.TextDirections
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import app.hilt.UiActionLambda
import app.milestones.detail.FirebaseAnalyticsUseCase
import app.milestones.detail.ValueHolder

/**
 * One class serves several unrelated kinds through the same five slots, first to fifth, and each
 * constructor sets kind and fills the slots its way. Every method casts the slots to the types one
 * particular kind stores, so it only works on instances built by that kind's constructor; on any
 * other kind the casts throw ClassCastException.
 */
class IncludedBinding : ViewBinding, LazyValue, TextIntrinsics {
    /**
     * Kind 1 starts with two empty hash maps and keeps the extension string in fifth; fourth gets
     * an AssetManager only when the callback is a View.
     */
    constructor(callback: Drawable.Callback) {
        this.kind = 1
        this.first = ValueHolder(3)
        this.second = HashMap<Any?, Any?>()
        this.third = HashMap<Any?, Any?>()
        this.fifth = ".ttf"
        // Only a View carries a context to read assets from, so any other callback leaves fourth
        // null and logs the warning instead.
        if (callback !is View) {
            ErrorLogger.warnOnce("LottieDrawable must be inside of a view for images to work.")
            this.fourth = null
        } else {
            this.fourth = callback.context.assets
        }
    }

    /**
     * Kind 0 keeps three empty insertion-ordered sets in second to fourth; scheduleInvalidation
     * counts across all three to tell when the first pending entry arrives, and fifth is the
     * action it hands to the listener.
     */
    constructor(listener: ApplyChangesListener) {
        this.kind = 0
        this.first = listener
        this.second = LinkedHashSet<Any?>()
        this.third = LinkedHashSet<Any?>()
        this.fourth = LinkedHashSet<Any?>()
        this.fifth = UiActionLambda(this, 5)
    }

    /**
     * Kind 11 only stores the class and the three producers; none is called here, and getValue
     * invokes them on first use.
     */
    constructor(
        viewModelClass: kotlin.jvm.internal.e_2,
        storeProducer: Function0<*>,
        factoryProducer: Function0<*>,
        extrasProducer: Function0<*>,
    ) {
        this.kind = 11
        this.first = viewModelClass
        this.second = storeProducer
        this.third = factoryProducer
        this.fourth = extrasProducer
    }

    /**
     * Kind 12 splits the text into paragraphs that cover [0, length) with no gaps, then builds one
     * measurer per paragraph with its merged style and its own placeholders.
     */
    constructor(
        styledString: StyledString,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: ScreenDensity,
        fontResolver: FontResolver,
    ) {
        this.kind = 12
        this.first = styledString
        this.second = placeholders
        this.third = LazyFactory.create(LazyMode.NONE, IntrinsicWidthCalculator(this, 1))
        this.fourth = LazyFactory.create(LazyMode.NONE, IntrinsicWidthCalculator(this, 0))
        val length = styledString.text.length
        val ranges: List<*> = styledString.paragraphStyles ?: EmptyList.INSTANCE
        // Fill the gaps between styled ranges with the default paragraph style
        val filled = ArrayList<StyleRange>()
        // Ranges are taken in list order, and a default-style range is inserted wherever a range
        // does not start at the previous end. Example: length 10 with one styled range [3,6) gives
        // [0,3) default, [3,6) merged, and [6,10) default.
        var lastEnd = 0
        val defaultParagraph = style.paragraphSpec
        for (index in 0 until ranges.size) {
            val range = ranges[index] as StyleRange
            val paragraph = range.item as ParagraphSpec
            val start = range.start
            if (start != lastEnd) {
                filled.add(StyleRange(lastEnd, start, defaultParagraph))
            }
            val merged = defaultParagraph.merge(paragraph)
            lastEnd = range.end
            filled.add(StyleRange(start, lastEnd, merged))
        }
        if (lastEnd != length) {
            filled.add(StyleRange(lastEnd, length, defaultParagraph))
        }
        // Text of length 0 with no styled ranges leaves filled empty because lastEnd equals
        // length, so one zero-width paragraph is added and entries always has at least one item.
        if (filled.isEmpty()) {
            filled.add(StyleRange(0, 0, defaultParagraph))
        }
        val entries = ArrayList<ParagraphEntry>(filled.size)
        for (index in 0 until filled.size) {
            val range = filled[index]
            val start = range.start
            val end = range.end
            val text = if (start != end) styledString.text.substring(start, end) else ""
            val spans = TextRanges.spansInRange(styledString, start, end)
            var paragraph = range.item as ParagraphSpec
            // An unspecified text direction takes the default one
            if (TextDirections.same(paragraph.textDirection, Int.MIN_VALUE)) {
                paragraph = ParagraphSpec(
                    paragraph.textAlign,
                    defaultParagraph.textDirection,
                    paragraph.lineHeight,
                    paragraph.textIndent,
                    paragraph.platformStyle,
                    paragraph.lineHeightStyle,
                    paragraph.lineBreak,
                    paragraph.hyphens,
                    paragraph.textMotion,
                )
            }
            // Each paragraph style is merged over the default again here, so a paragraph whose
            // direction was filled in above gets the default's other unset fields as well.
            val paragraphStyle = TextStyleSpec(style.spanSpec, defaultParagraph.merge(paragraph))
            val spanList = spans ?: EmptyList.INSTANCE
            val allPlaceholders = this.second as List<*>
            // The placeholders are filtered per paragraph by intersection first; any one that
            // intersects a paragraph but crosses its bounds then fails the require below with
            // IllegalArgumentException.
            val overlapping = ArrayList<Any?>(allPlaceholders.size)
            for (placeholderIndex in 0 until allPlaceholders.size) {
                val item = allPlaceholders[placeholderIndex]
                val placeholder = item as StyleRange
                if (TextRanges.intersects(start, end, placeholder.start, placeholder.end)) {
                    overlapping.add(item)
                }
            }
            val shifted = ArrayList<StyleRange>(overlapping.size)
            for (placeholderIndex in 0 until overlapping.size) {
                val placeholder = overlapping[placeholderIndex] as StyleRange
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                require(start <= placeholderStart && placeholderEnd <= end) {
                    "placeholder can not overlap with paragraph."
                }
                // Placeholder offsets become relative to the paragraph start. Example: placeholder
                // [5,7) inside paragraph [3,10) becomes [2,4).
                shifted.add(StyleRange(placeholderStart - start, placeholderEnd - start, placeholder.item))
            }
            val measures = NativeTextMeasure(text, paragraphStyle, spanList, shifted, fontResolver, density)
            entries.add(ParagraphEntry(measures, start, end))
        }
        // Entries are stored in text order; hasStaleResolvedFonts walks them later.
        this.fifth = entries
    }

    constructor(registry: RegistryLists) {
        this.kind = 14
        this.first = (registry.interceptors as Collection<*>).toMutableList()
        this.second = (registry.mappers as Collection<*>).toMutableList()
        this.third = (registry.keyers as Collection<*>).toMutableList()
        this.fourth = (registry.fetcherFactories as Collection<*>).toMutableList()
        this.fifth = (registry.decoderFactories as Collection<*>).toMutableList()
    }

    constructor(abandoning: MutableSet<Any?>) {
        this.kind = 13
        this.first = abandoning
        this.second = ArrayList<Any?>()
        this.third = ArrayList<Any?>()
        this.fourth = ArrayList<Any?>()
    }

    /**
     * Stops at the first paragraph whose measurer reports stale fonts and returns true; it returns
     * false only when no entry does.
     */
    override fun hasStaleResolvedFonts(): Boolean {
        val entries = this.fifth as ArrayList<*>
        val size = entries.size
        var stale = false
        for (index in 0 until size) {
            if ((entries[index] as ParagraphEntry).intrinsics.hasStaleResolvedFonts()) {
                stale = true
                break
            }
        }
        return stale
    }

    /**
     * Reads the lazy value that the kind-12 constructor stored in third, built around
     * IntrinsicWidthCalculator with argument 1.
     */
    override fun getMinIntrinsicWidth(): Float {
        return ((this.third as LazyValue).getValue() as Number).toFloat()
    }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }

    /**
     * Same pattern as the minimum width, but over fourth, whose calculator was built with argument
     * 0.
     */
    override fun getMaxIntrinsicWidth(): Float {
        return ((this.fourth as LazyValue).getValue() as Number).toFloat()
    }

    /**
     * Appends an (executor, class) pair to the list in fourth; on kind 14 that is the copy made
     * from the registry's fetcher factories, so the registry's own list stays unchanged.
     */
    fun addEffectExecutor(effectExecutor: EffectExecutor, action: Class<*>) {
        (this.fourth as ArrayList<Any?>).add(Pair(effectExecutor, action))
    }

    /**
     * Appends to the list in second; on kind 14 that is the copy of the registry's mappers.
     */
    fun addConverter(converter: Converter, other: Class<*>) {
        (this.second as ArrayList<Any?>).add(Pair(converter, other))
    }

    /**
     * When fifth is null, this asks the producers for a store, a factory and extras, gets the view
     * model under the default key plus the class's canonical name, and caches it in fifth. Later
     * calls return the cached model without calling the producers again.
     */
    override fun getValue(): Any {
        var value = this.fifth as ViewModel?
        if (value == null) {
            val store = (this.second as Function0<*>).invoke() as ViewModelStore
            val factory = (this.third as Function0<*>).invoke() as ViewModelProvider.Factory
            val creationExtras = (this.fourth as Function0<*>).invoke() as ViewModelExtras
            val a = FirebaseAnalyticsUseCase(store, factory, creationExtras)
            val kClass = this.first as ModelClass
            // Local and anonymous classes have no canonical name, so no key can be formed and they
            // are rejected.
            val canonicalName = ClassNames.canonicalName(kClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            value = a.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
            this.fifth = value
        }
        return value
    }

    /**
     * Each holder is removed through the iterator before its onAbandoned runs, so the set ends
     * empty and a holder is never notified twice.
     */
    fun dispatchAbandons() {
        val obj = this.first as MutableSet<*>
        if (obj.isEmpty()) return

        Trace.beginSection("Compose:abandons")
        try {
            val iter = obj.iterator()
            while (iter.hasNext()) {
                val next = iter.next() as StateHolder
                iter.remove()
                next.onAbandoned()
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Objects in third are told they are forgotten in reverse of the order they were added, and
     * then those in second are told they are remembered, in order. Each one is also dropped from
     * the abandoning set first, so a later dispatchAbandons skips it.
     */
    fun dispatchRememberObservers() {
        val status = this.third as ArrayList<*>
        val abandoning = this.first as MutableSet<Any?>
        if (status.isNotEmpty()) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val obj = this.fifth as androidx.collection.s_2<Any?>?
                for (index in status.size - 1 downTo 0) {
                    val next = status[index]
                    abandoning.remove(next)
                    if (next is StateHolder) {
                        next.onForgotten()
                    }
                    if (next is ReusableNode) {
                        // A node is released only when fifth is non-null and its c returns true
                        // for the node; otherwise it is deactivated.
                        if (obj != null && obj.c(next)) {
                            next.release()
                        } else {
                            next.deactivate()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        val status2 = this.second as ArrayList<*>
        if (status2.isNotEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val size = status2.size
                for (index in 0 until size) {
                    // Entries in second must all be StateHolder, because the cast here has no type
                    // check, unlike the forgotten loop above.
                    val next2 = status2[index] as StateHolder
                    abandoning.remove(next2)
                    next2.onRemembered()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Runs the queued effects in order and then clears the list. If an effect throws, clear is
     * skipped and only the trace section is closed, so the remaining effects stay queued.
     */
    fun dispatchSideEffects() {
        val items = this.fourth as ArrayList<*>
        if (items.isNotEmpty()) {
            Trace.beginSection("Compose:sideeffects")
            try {
                val size = items.size
                for (index in 0 until size) {
                    (items[index] as Function0<*>).invoke()
                }
                items.clear()
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * A duplicate is ignored because add returns false. Example: when holder is one of the three
     * kind-0 sets and all three start empty, the first add brings the total to 1 and the listener
     * is invoked once; a second add makes the total 2 and nothing is called.
     */
    fun scheduleInvalidation(
        holder: MutableSet<Any?>,
        a: Any?,
    ) {
        if (holder.add(a)) {
            val size = (this.second as LinkedHashSet<*>).size
            val combined = (this.third as LinkedHashSet<*>).size + size
            // Only the first pending node requests the apply callback
            if ((this.fourth as LinkedHashSet<*>).size + combined == 1) {
                val invalidate = this.fifth as UiActionLambda
                (this.first as Function1<Any?, *>).invoke(invalidate)
            }
        }
    }
}
