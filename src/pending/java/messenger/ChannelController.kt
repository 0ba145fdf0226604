/*
 * Packs several unrelated roles into one class. The constructor used sets kind and fills the
 * shared number, auxiliary, secondary and primary fields, and only methods of that role may be
 * called, since each casts those fields to the types its role stored. The context role queues
 * messenger requests through a LoyaltyNavAction, the no-argument role runs work on a lazily
 * started handler thread, the grid role cleans and prints row-indicator codewords, the Paint role
 * maps integer codes onto a Paint, and the map role plays keyframes as a duration-based animation
 * spec.
 */
package messenger

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.recyclerview.widget.G0_2
import animation.AnimationVector
import animation.DurationAnimationSpec
import animation.Easing
import animation.Easings
import animation.VectorConverters
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.tasks.Task
import common.Component
import detection.BoundingBox
import detection.RowIndicatorColumn
import graphics.ColorFilterWrapper
import graphics.ColorUtils
import graphics.PaintApi29
import threads.NamedThreadFactory
import java.util.Formatter
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.max
import kotlin.math.round
import kotlin.ranges.coerceIn

class ChannelController : DurationAnimationSpec, Component {

    // Which role this instance was built for; the shared fields below are read accordingly.
    @JvmField
    val kind: Int

    /**
     * Role-specific integer: keyframe duration in ms, grid column count, last applied blend-mode
     * code, or a count that must be positive before ensureThread starts the thread.
     */
    @JvmField
    var number: Int = 0

    /**
     * Role-specific object: current LoyaltyNavAction, thread lock, grid bounding box, last color
     * filter wrapper, or reused velocity vector.
     */
    @JvmField
    var auxiliary: Any? = null

    /**
     * Role-specific object: executor, HandlerThread, column slot array, last shader, or reused
     * value vector.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role-specific object: application context, Handler, grid metadata, wrapped Paint, or
     * keyframe map.
     */
    @JvmField
    var primary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Messenger role: keeps the application context rather than the one passed, and binds a first
     * LoyaltyNavAction to this instance.
     */
    constructor(context: Context, executor: ScheduledExecutorService) {
        kind = 0
        auxiliary = LoyaltyNavAction(this)
        number = 1
        secondary = executor
        primary = context.applicationContext
    }

    /**
     * Thread role: a fresh object is the lock, and number starts at 0, so ensureThread throws
     * until number is raised above zero.
     */
    constructor() {
        kind = 6
        number = 0
        auxiliary = Any()
    }

    /**
     * Grid role: metadata.b plus two slots, so b = 3 gives slots 0..4; toString takes its row
     * count from slot 0, or from the last slot when slot 0 is empty.
     */
    constructor(metadata: G0_2, boundingBox: BoundingBox) {
        kind = 3
        primary = metadata
        number = metadata.b
        val columnCount = number
        auxiliary = boundingBox
        secondary = arrayOfNulls<a2_2>(columnCount + 2)
    }

    /**
     * Paint role: number starts at 3 as the last applied blend-mode code that setBlendMode
     * compares against.
     */
    constructor(paint: Paint) {
        kind = 1
        primary = paint
        number = 3
    }

    /**
     * Keyframe role: the map keys times in ms to pairs of value vector and easing, and the
     * duration is kept in number.
     */
    constructor(keyframes: LinkedHashMap<*, *>, durationMillis: Int) {
        kind = 2
        primary = keyframes
        number = durationMillis
    }

    /**
     * Cleans one row-indicator column in place: after refreshing each codeword and letting the
     * column adjust row numbers from the metadata, it walks the rows between the column's top and
     * bottom corners and nulls codewords whose row number cannot follow the last accepted one. A
     * null column does nothing.
     */
    fun adjustIndicatorColumn(column: a2_2?) {
        if (column != null) {
            val indicator = column as RowIndicatorColumn
            val codewords = indicator.f as Array<G0_2?>
            for (codeword in codewords) {
                codeword?.c()
            }
            val metadata = primary as G0_2
            indicator.adjustRowNumbers(codewords, metadata)
            val box = indicator.e as BoundingBox
            val isLeft = indicator.isLeft
            val top = if (isLeft) box.topLeft else box.topRight
            val bottom = if (isLeft) box.bottomLeft else box.bottomRight
            val start = indicator.r(top.y.toInt())
            val end = indicator.r(bottom.y.toInt())
            // previousRow starts at -1 so a first codeword in row 0 counts as the next row;
            // maxRepeats keeps the longest run of codewords seen for one row.
            var previousRow = -1
            var repeats = 0
            var maxRepeats = 1
            for (index in start until end) {
                val codeword = codewords[index] ?: continue
                val rowNumber = codeword.f
                var rowDifference = rowNumber - previousRow
                if (rowDifference == 0) {
                    repeats++
                } else {
                    if (rowDifference == 1) {
                        maxRepeats = max(maxRepeats, repeats)
                        previousRow = codeword.f
                    } else {
                        // Drops rows that go backwards, fall at or beyond metadata.f, or jump by
                        // more than the index itself.
                        if (rowDifference < 0 || rowNumber >= metadata.f || rowDifference > index) {
                            codewords[index] = null
                            continue
                        }
                        // Long runs widen the look-back: with maxRepeats 4, previous row 5 and row
                        // 7 at index 10, the difference 2 becomes 4 and slots 9 down to 6 are
                        // checked.
                        if (maxRepeats > 2) {
                            rowDifference *= maxRepeats - 2
                        }
                        // A codeword is dropped when a closer one already covers the gap.
                        var closerFound = rowDifference >= index
                        var step = 1
                        while (step <= rowDifference && !closerFound) {
                            // The look-back reads the same array, so codewords nulled earlier in
                            // this walk no longer count.
                            closerFound = codewords[index - step] != null
                            step++
                        }
                        if (closerFound) {
                            codewords[index] = null
                            continue
                        }
                        previousRow = codeword.f
                    }
                    repeats = 1
                }
            }
        }
    }

    /**
     * Starts the handler thread on first use while holding the lock in auxiliary; later calls find
     * the Handler in primary and return at once.
     */
    fun ensureThread() {
        synchronized(auxiliary!!) {
            if (primary as Handler? == null) {
                if (number <= 0) {
                    throw IllegalStateException("CameraThread is not open")
                }
                val thread: Thread = HandlerThread("CameraThread")
                secondary = thread
                thread.start()
                primary = Handler((secondary as HandlerThread).looper)
            }
        }
    }

    /**
     * The monitor is reentrant, so taking the same lock again inside ensureThread does not block.
     */
    fun runOnThread(runnable: Runnable) {
        synchronized(auxiliary!!) {
            ensureThread()
            (primary as Handler).post(runnable)
        }
    }

    /**
     * Estimates velocity from the value one millisecond before the clamped play time: 0.20 at 99
     * ms and 0.25 at 100 ms give 50. At time 0 the initial velocity is returned; past the
     * duration, the final millisecond's slope. The result is the reused auxiliary vector,
     * overwritten by the next call.
     */
    override fun velocityAtNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        val playTimeMillis = playTimeNanos / 1000000L
        val clamped = (playTimeMillis - 0).coerceIn(0L, durationMillis().toLong())
        if (clamped <= 0L) {
            return initialVelocity
        }
        // Copied because valueAtNanos returns the same reused vector, which the next call would
        // overwrite.
        val previous = valueAtNanos((clamped - 1L) * 1000000L, initialValue, targetValue, initialVelocity)
            .let { v -> FloatArray(v.size()) { v.get(it) } }
        val current = valueAtNanos(clamped * 1000000L, initialValue, targetValue, initialVelocity)
        // Allocated here only if valueAtNanos has not already done so.
        if (secondary as AnimationVector? == null) {
            secondary = initialValue.newVector()
            auxiliary = initialValue.newVector()
        }
        val size = previous.size
        for (i in 0 until size) {
            val velocityVector = auxiliary as AnimationVector
            // Per-millisecond change scaled by 1000 gives units per second, taken as current
            // minus previous.
            velocityVector.set((current.get(i) - previous.get(i)) * 1000.0f, i)
        }
        return auxiliary as AnimationVector
    }

    /**
     * Returns the code setStrokeCap accepts: 0 butt, 1 round, 2 square; any other cap gives 0.
     */
    fun strokeCap(): Int {
        return when ((primary as Paint).strokeCap) {
            Paint.Cap.BUTT -> 0
            Paint.Cap.ROUND -> 1
            Paint.Cap.SQUARE -> 2
            else -> 0
        }
    }

    /**
     * Returns the code setStrokeJoin accepts: 0 miter, 1 round, 2 bevel; any other join gives 0.
     */
    fun strokeJoin(): Int {
        return when ((primary as Paint).strokeJoin) {
            Paint.Join.MITER -> 0
            Paint.Join.BEVEL -> 2
            Paint.Join.ROUND -> 1
            else -> 0
        }
    }

    /**
     * Scales a 0..1 alpha to 0..255 and rounds, so 0.5 becomes 128; nothing here clamps other
     * values.
     */
    fun setAlpha(alpha: Float) {
        val value = round(alpha * 255.0f).toInt()
        (primary as Paint).alpha = value
    }

    /**
     * Skips the Paint when the code matches the last one applied; API 29 and later set a blend
     * mode, older versions a PorterDuff xfermode converted from the code.
     */
    fun setBlendMode(blendMode: Int) {
        if (!ColorUtils.blendModeEquals(number, blendMode)) {
            number = blendMode
            val sdk = Build.VERSION.SDK_INT
            val paint = primary as Paint
            if (sdk >= 29) {
                PaintApi29.setBlendMode(paint, blendMode)
            } else {
                paint.xfermode = PorterDuffXfermode(ColorUtils.toPorterDuffMode(blendMode))
            }
        }
    }

    fun setColor(color: Long) {
        val argb = ColorUtils.toArgb(color)
        (primary as Paint).color = argb
    }

    /**
     * A null wrapper clears the Paint's filter.
     */
    fun setColorFilter(colorFilter: ColorFilterWrapper?) {
        auxiliary = colorFilter
        val filter: ColorFilter? = colorFilter?.nativeFilter
        (primary as Paint).colorFilter = filter
    }

    fun setShader(shader: Shader?) {
        secondary = shader
        (primary as Paint).shader = shader
    }

    /**
     * Interpolates between the keyframes around the clamped play time. An exact keyframe time
     * returns that keyframe's own vector; otherwise the nearest earlier keyframe gives the start
     * value and easing and the nearest later one the end, defaulting to initialValue with linear
     * easing at 0 and targetValue at the duration. Otherwise the result is the reused secondary
     * vector.
     */
    override fun valueAtNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        val playTimeMillis = playTimeNanos / 1000000L
        val time = (playTimeMillis - 0).coerceIn(0L, durationMillis().toLong()).toInt()
        @Suppress("UNCHECKED_CAST")
        val keyframes = primary as Map<Any?, Any?>
        // Exact hits look up an Int key, while the scan below accepts any Number key.
        if (keyframes.containsKey(time)) {
            return (keyframes.getValue(time) as Pair<*, *>).first as AnimationVector
        }
        var end = number
        if (time >= end) {
            return targetValue
        }
        if (time <= 0) {
            return initialValue
        }
        var easing: Easing = Easings.linear
        var startValue = initialValue
        var endValue = targetValue
        var start = 0
        // Entry order does not matter, as start only grows and end only shrinks. With keyframes at
        // 100 and 300, duration 400 and time 200, the span is 100..300 at fraction 0.5 through the
        // 100 keyframe's easing; at 350 it is 300..400, ending at targetValue.
        for (entry in keyframes.entries) {
            val keyTime = (entry.key as Number).toInt()
            val value = entry.value as Pair<*, *>
            if (time > keyTime && keyTime >= start) {
                startValue = value.first as AnimationVector
                easing = value.second as Easing
                start = keyTime
            } else if (time < keyTime && keyTime <= end) {
                endValue = value.first as AnimationVector
                end = keyTime
            }
        }
        val fraction = easing.transform((time - start).toFloat() / (end - start))
        if (secondary as AnimationVector? == null) {
            secondary = initialValue.newVector()
            auxiliary = initialValue.newVector()
        }
        val size = startValue.size()
        for (i in 0 until size) {
            val valueVector = secondary as AnimationVector
            val from = startValue.get(i)
            val to = endValue.get(i)
            val converter = VectorConverters.defaultConverter
            valueVector.set(to * fraction + (1 - fraction) * from, i)
        }
        return secondary as AnimationVector
    }

    override fun delayMillis(): Int {
        return 0
    }

    override fun durationMillis(): Int {
        return number
    }

    fun setStrokeCap(cap: Int) {
        val paintCap = when {
            ColorUtils.strokeCapEquals(cap, 2) -> Paint.Cap.SQUARE
            ColorUtils.strokeCapEquals(cap, 1) -> Paint.Cap.ROUND
            ColorUtils.strokeCapEquals(cap, 0) -> Paint.Cap.BUTT
            else -> Paint.Cap.BUTT
        }
        (primary as Paint).strokeCap = paintCap
    }

    fun setStrokeJoin(join: Int) {
        val paintJoin = when {
            ColorUtils.strokeJoinEquals(join, 0) -> Paint.Join.MITER
            ColorUtils.strokeJoinEquals(join, 2) -> Paint.Join.BEVEL
            ColorUtils.strokeJoinEquals(join, 1) -> Paint.Join.ROUND
            else -> Paint.Join.MITER
        }
        (primary as Paint).strokeJoin = paintJoin
    }

    /**
     * Only code 1 selects stroke; every other code selects fill.
     */
    fun setStyle(style: Int) {
        val paintStyle = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
        (primary as Paint).style = paintStyle
    }

    /**
     * For the grid role, prints one line per row of the reference column, each cell showing a
     * codeword's f and e values or a blank when the slot or codeword is missing; throws if slot 0
     * and the last slot are both empty.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> {
                val columns = secondary as Array<a2_2?>
                var column = columns[0]
                val columnCount = number
                if (column == null) {
                    column = columns[columnCount + 1]
                }
                Formatter().use { formatter ->
                    val rows = column!!.f as Array<G0_2?>
                    for (i in rows.indices) {
                        formatter.format("CW %3d:", i)
                        for (columnIndex in 0 until columnCount + 2) {
                            val other = columns[columnIndex]
                            if (other == null) {
                                formatter.format("    |   ")
                            } else {
                                val codeword = (other.f as Array<G0_2?>)[i]
                                if (codeword == null) {
                                    formatter.format("    |   ")
                                } else {
                                    formatter.format(" %3d|%3d", codeword.f, codeword.e)
                                }
                            }
                        }
                        formatter.format("%n")
                    }
                    formatter.toString()
                }
            }
            else -> super.toString()
        }
    }

    /**
     * When the current LoyaltyNavAction refuses the request, a new one bound to this instance
     * replaces it and takes the request. The caller gets the request's own task.
     */
    @Synchronized
    fun enqueue(request: WalletNavAction): Task<*> {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Queueing " + request.toString())
        }
        if (!(auxiliary as LoyaltyNavAction).offer(request)) {
            val connection = LoyaltyNavAction(this)
            auxiliary = connection
            connection.offer(request)
        }
        return request.taskSource.task
    }

    companion object {

        /**
         * Process-wide messenger instance, created on the first getInstance call.
         */
        @JvmField
        var instance: ChannelController? = null

        @JvmField
        var secondaryInstance: ChannelController? = null

        /**
         * Later calls return the same instance and ignore their context; the single-thread
         * scheduled pool is wrapped so it cannot be reconfigured.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ChannelController
        {
            if (instance == null) {
                instance = ChannelController(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(
                            1,
                            NamedThreadFactory("MessengerIpcClient")
                        )
                    )
                )
            }
            return instance!!
        }
    }
}

/**
 * Request details are logged only when debug logging is enabled for this tag.
 */
private const val TAG = "MessengerIpcClient"
