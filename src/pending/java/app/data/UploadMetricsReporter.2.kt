// Rest of UploadMetricsReporter (app/data/UploadMetricsReporter.kt), line for line: the roles of kinds 0 (token
// response), 1 (batch metrics; the class then also implements BatchListener and LifecycleCallback), 2 (its
// RelativeLayout binding), 7 (work setup), 8 (job engine) and the item placement state. Nothing in the app
// creates them (they are copies of library classes: AppAuth, Datadog, WorkManager, Glide, Compose lazy
// lists) and they don't compile against the real libraries; they go back into the class if a caller is found.
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.work.impl.WorkDatabase
import batch.BatchListener
import batch.BatchMessage
import batch.BatchMetadata
import batch.MetricType
import checks.Checks
import com.airbnb.lottie.LottieAnimationView
import core.DefaultInternalLogger
import engine.JobListener
import engine.ResourceListener
import factory.PoolFactory
import foreground.ForegroundProcessor
import geometry.Offsets
import helpers.FileUtils
import helpers.RemovalReason
import keys.EmptyKeyIndexMap
import keys.KeyIndexMap
import layout.PlaceableNode
import lazylist.IndexComparator
import lazylist.MeasuredItemProvider
import lazylist.PositionedItem
import lifecycle.LifecycleCallback
import logext.LoggerExtensions
import logging.InternalLogger
import com.datadog.android.api.InternalLogger.Level as LogLevel
import com.datadog.android.api.InternalLogger.Target as LogTarget
import model.RateBasedSampler
import model.WorkSpec
import org.json.JSONException
import org.json.JSONObject
import params.ParamsFilter
import persistence.FilePersistenceConfig
import pool.ObjectPools
import tasks.TaskExecutor
import threads.ThreadExecutor
import time.TimeProvider
import upload.UploadConfiguration
import util.JsonUtil
import util.WorkConfiguration
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

    /**
     * Kind 1 sets up the batch-metrics reporter. The slots are filled so that onBatchClosed and
     * onBatchFailed can cast them back: first is the upload configuration, third the persistence
     * config, fourth the logger, fifth the clock, sixth the sampler, second the track name and
     * seventh the background flag. Moving a value to another slot makes those casts throw
     * ClassCastException.
     */
    constructor(
        featureName: String,
        uploadConfiguration: UploadConfiguration,
        filePersistenceConfig: FilePersistenceConfig,
        internalLogger: InternalLogger,
        dateTimeProvider: TimeProvider
    ) {
        kind = 1
        // Both batch callbacks ask this sampler through shouldSample before building a metric, so
        // one sampler decides for every metric this instance reports.
        val sampler = RateBasedSampler(15.0f)
        first = uploadConfiguration
        third = filePersistenceConfig
        fourth = internalLogger
        fifth = dateTimeProvider
        sixth = sampler
        // Track name reported with each metric, or null when the feature is not tracked.
        second = when (featureName) {
            "tracing" -> "trace"
            "rum" -> "rum"
            "logs" -> "logs"
            "session-replay" -> "sr"
            else -> null
        }
        // The flag starts false, meaning foreground. onEnterBackground and onExitBackground flip
        // it, and onBatchFailed reports its value as in_background.
        seventh = AtomicBoolean(false)
    }

    /**
     * Kind 10 returns at once and leaves every slot at its initial value. Every other kind gets
     * the scratch collections that placeItems casts: first is the key-to-info map, third the set
     * of keys moving away, fourth and fifth the moving-in lists, and sixth and seventh the
     * moving-away lists.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> return
            else -> {
                first = LinkedHashMap<Any?, Any?>()
                third = LinkedHashSet<Any?>()
                fourth = ArrayList<PositionedItem>()
                fifth = ArrayList<PositionedItem>()
                sixth = ArrayList<PositionedItem>()
                seventh = ArrayList<PositionedItem>()
                return
            }
        }
    }

    /**
     * Kind 2 keeps seven views in the slots: root, the second compose view, the image, the
     * animation, and the first, third and fourth texts. The composeView and secondText arguments
     * are not stored in any slot.
     */
    constructor(
        root: RelativeLayout,
        composeView: ComposeView,
        secondComposeView: ComposeView,
        image: ImageView,
        animation: LottieAnimationView,
        firstText: TextView,
        secondText: TextView,
        thirdText: TextView,
        fourthText: TextView
    ) {
        kind = 2
        first = root
        second = secondComposeView
        third = image
        fourth = animation
        fifth = firstText
        sixth = thirdText
        seventh = fourthText
    }

    /**
     * The null check runs before anything is stored. Seventh starts as an empty map, so the extra
     * parameters are non-null even before updateFromJson fills them.
     */
    constructor(request: TokenRequest) {
        kind = 0
        Checks.checkNotNull(request, "request cannot be null")
        first = request
        seventh = Collections.emptyMap<String, String>()
    }

    /**
     * Kind 8 fills seventh with a synchronized object pool that holds at most 150 entries. Its
     * factory is built with this instance. The other slots hold the four executors (source, disk,
     * unbounded, animation) and then the job and resource listeners.
     */
    constructor(
        sourceExecutor: ThreadExecutor,
        diskExecutor: ThreadExecutor,
        unboundedExecutor: ThreadExecutor,
        animationExecutor: ThreadExecutor,
        jobListener: JobListener,
        resourceListener: ResourceListener
    ) {
        kind = 8
        seventh = ObjectPools.synchronizedPool(150, PoolFactory(this, 13))
        first = sourceExecutor
        second = diskExecutor
        third = unboundedExecutor
        fourth = animationExecutor
        fifth = jobListener
        sixth = resourceListener
    }

    constructor(
        context: Context,
        configuration: WorkConfiguration,
        taskExecutor: TaskExecutor,
        foregroundProcessor: ForegroundProcessor,
        workDatabase: WorkDatabase,
        workSpec: WorkSpec,
        tags: ArrayList<*>
    ) {
        kind = 7
        RateBasedSampler(8)
        // The application context is stored rather than the caller's context, so this object does
        // not hold on to a shorter-lived context such as an Activity.
        first = context.applicationContext
        // Here the order of the slots differs from the order of the parameters: third is the task
        // executor, second the foreground processor and fourth the configuration.
        third = taskExecutor
        second = foregroundProcessor
        fourth = configuration
        fifth = workDatabase
        sixth = workSpec
        seventh = tags
    }

    override fun onEnterBackground() {
        (seventh as AtomicBoolean).set(true)
    }

    override fun onPaused() {
    }

    /**
     * This returns early when the feature has no track or the sampler declines, and in both cases
     * nothing is logged.
     */
    override fun onBatchClosed(batchFile: File, batchMetadata: BatchMetadata) {
        val track = second as String? ?: return

        if (!(sixth as RateBasedSampler).shouldSample()) {
            return
        }

        // The duration is now minus the batch creation time. For example, a batch created at 1000
        // ms and closed at 4500 ms gives 3500.
        val batchDuration = (fifth as TimeProvider).currentTimeMs() - batchMetadata.createdAtMs
        val internalLogger = fourth as InternalLogger
        // The batch length is read through lengthSafe, which is handed the logger.
        val batchSize = FileUtils.lengthSafe(batchFile, internalLogger)

        (internalLogger as DefaultInternalLogger).logMetric(
            MetricType.BATCH_CLOSED,
            mapOf(
                "track" to track,
                "metric_type" to "batch closed",
                "batch_duration" to batchDuration,
                "uploader_window" to (third as FilePersistenceConfig).uploaderWindowMs,
                "batch_size" to batchSize,
                "batch_events_count" to batchMetadata.eventsCount,
                "forced_new" to batchMetadata.forcedNew
            )
        )
    }

    /**
     * The batch age comes from the file name, read as a millisecond timestamp. A file named "1000"
     * seen at 6000 ms is 5000 ms old. A name that is not a number logs an error for the maintainer
     * and reports nothing.
     */
    override fun onBatchFailed(batchFile: File, removalReason: RemovalReason) {
        val track = second as String? ?: return

        // Metrics stays null when the sampler declines, so the let below logs nothing in that
        // case.
        var metrics: Map<String, Any?>? = null
        if ((sixth as RateBasedSampler).shouldSample()) {
            val internalLogger = fourth as InternalLogger
            val batchAge: Long = try {
                (fifth as TimeProvider).currentTimeMs() - batchFile.name.toLong()
            } catch (ex: NumberFormatException) {
                LoggerExtensions.log(
                    internalLogger,
                    LogLevel.ERROR,
                    LogTarget.MAINTAINER,
                    BatchMessage(batchFile, 0),
                    ex
                )
                return
            }

            // An age below zero means the name's timestamp is later than the clock's current time.
            if (batchAge < 0) {
                // Negative ages are not reported.
                return
            }
            val uploadConfiguration = first as UploadConfiguration
            // The uploader delay is reported as a nested map that holds the configured min and max
            // delays.
            val delay = mapOf(
                "min" to uploadConfiguration.minDelayMs,
                "max" to uploadConfiguration.maxDelayMs
            )
            metrics = mapOf(
                "track" to track,
                "metric_type" to "batch deleted",
                "batch_age" to batchAge,
                "uploader_delay" to delay,
                "uploader_window" to (third as FilePersistenceConfig).uploaderWindowMs,
                "batch_removal_reason" to removalReason.toString(),
                "in_background" to (seventh as AtomicBoolean).get()
            )
        }

        // The logger slot is cast to DefaultInternalLogger here, which throws if a different
        // logger was passed in.
        metrics?.let {
            (fourth as DefaultInternalLogger).logMetric(
                MetricType.BATCH_DELETED,
                it
            )
        }
    }

    override fun onExitBackground() {
        (seventh as AtomicBoolean).set(false)
    }

    override fun onStarted() {
    }

    /**
     * Parses a token response into the kind 0 slots: second is the type, third the access token,
     * fourth the id token, fifth the refresh token, sixth the expiry in ms and seventh the extra
     * parameters. Slots are written one by one as each check passes, so a failed check leaves the
     * earlier slots already updated.
     */
    fun updateFromJson(json: JSONObject) {
        try {
            // token_type is read without an "if defined" variant and must not be empty. The other
            // tokens are optional, but each must be non-empty when it is present.
            val type = JsonUtil.getString(json, "token_type")
            Checks.checkNotEmpty(type, "token type must not be empty if defined")
            second = type
            val access = JsonUtil.getStringIfDefined(json, "access_token")
            access?.let { Checks.checkNotEmpty(it, "access token cannot be empty if specified") }
            third = access
            if (json.has("expires_at")) {
                sixth = json.getLong("expires_at")
            }
            // When both expiry keys are present, expires_in wins because it is applied last. For
            // example, expires_in 3600 at a current time T gives T + 3,600,000 ms.
            if (json.has("expires_in")) {
                val deltaSecs = json.getLong("expires_in")
                sixth = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(deltaSecs)
            }
            val refresh = JsonUtil.getStringIfDefined(json, "refresh_token")
            refresh?.let { Checks.checkNotEmpty(it, "refresh token must not be empty if defined") }
            fifth = refresh
            val id = JsonUtil.getStringIfDefined(json, "id_token")
            id?.let { Checks.checkNotEmpty(it, "id token must not be empty if defined") }
            fourth = id
            // Keys outside the known set are kept as extra parameters.
            val knownParams = TokenResponse.KNOWN_PARAMS
            // Every key outside the known parameters is kept with its value turned into a string.
            // The result is then checked against the known set again before it is stored in
            // seventh.
            val extras = LinkedHashMap<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (!knownParams.contains(key)) {
                    extras[key] = json.get(key).toString()
                }
            }
            seventh = ParamsFilter.validate(extras, TokenResponse.KNOWN_PARAMS)
        } catch (ex: JSONException) {
            // JSON read errors come out as IllegalStateException, so callers don't handle a
            // checked JSON exception.
            throw IllegalStateException("JSONException thrown in violation of contract", ex)
        }
    }

    /**
     * Reconciles one layout pass against the previous one. It swaps in the provider's key index
     * map and remembers the old one for sorting. Then it sorts every key that is no longer among
     * the positioned items into the moving-away set. Finally it places the items that are moving
     * away just beyond each edge and adds them to positionedItems.
     */
    @Suppress("UNCHECKED_CAST")
    fun placeItems(
        consumedScroll: Int,
        layoutWidth: Int,
        layoutHeight: Int,
        positionedItems: ArrayList<PositionedItem>,
        measuredItemProvider: MeasuredItemProvider,
        isVertical: Boolean,
        reverseLayout: Boolean,
        hasLookahead: Boolean
    ) {
        val previousKeyIndexMap = second as KeyIndexMap?
        val keyIndexMap = measuredItemProvider.itemProvider.keyIndexMap
        // The new map is stored at once, so the next call sees this pass's map as the previous
        // one.
        second = keyIndexMap
        val itemCount = positionedItems.size
        for (index in 0 until itemCount) {
            val item = positionedItems[index]
            val placeableCount = item.placeables.size
            for (placeableIndex in 0 until placeableCount) {
                (item.placeables[placeableIndex] as PlaceableNode).parentData()
            }
        }
        val keyToItemInfo = first as LinkedHashMap<Any?, Any?>
        // When no item info is tracked, the stored map is replaced by the empty map instead of the
        // provider's, and the method returns before any placement happens.
        if (keyToItemInfo.isEmpty()) {
            keyToItemInfo.clear()
            second = EmptyKeyIndexMap.INSTANCE
            return
        }
        val firstIndex = positionedItems.firstOrNull()?.index
        val mainAxisLayoutSize = if (isVertical) layoutHeight else layoutWidth
        if (isVertical) {
            Offsets.pack(0, consumedScroll)
        } else {
            Offsets.pack(consumedScroll, 0)
        }
        // Movement is handled when the layout is reversed or has no lookahead pass.
        val shouldAnimate = reverseLayout || !hasLookahead
        val movingAwayKeys = third as LinkedHashSet<Any?>
        // The set starts with every tracked key. The loop below removes each key that is still
        // positioned, so what remains are the keys that left the visible items.
        movingAwayKeys.addAll(keyToItemInfo.keys)
        val positionedCount = positionedItems.size
        for (index in 0 until positionedCount) {
            val item = positionedItems[index]
            movingAwayKeys.remove(item.key)
            val placeables = item.placeables
            val placeableCount = placeables.size
            for (placeableIndex in 0 until placeableCount) {
                (placeables[placeableIndex] as PlaceableNode).parentData()
            }
            keyToItemInfo.remove(item.key)
        }
        val movingInFromEnd = fifth as ArrayList<PositionedItem>
        val movingInFromStart = fourth as ArrayList<PositionedItem>
        if (shouldAnimate && previousKeyIndexMap != null) {
            if (movingInFromStart.size > 1) {
                movingInFromStart.sortWith(IndexComparator(previousKeyIndexMap, 2))
            }
            if (movingInFromStart.size > 0) {
                val item = movingInFromStart[0]
                val offset = 0 - item.sizeWithSpacings
                keyToItemInfo.getValue(item.key)
                val position = item.getOffset(0)
                // The packed position keeps x in the high 32 bits and y in the low 32 bits. A
                // vertical item keeps its x and gets a main-axis offset of minus its size, which
                // places it just before the start.
                if (item.isVertical) {
                    Offsets.pack((position shr 32).toInt(), offset)
                } else {
                    Offsets.pack(offset, (position and 0xffffffffL).toInt())
                }
                throw NullPointerException()
            }
            if (movingInFromEnd.size > 1) {
                movingInFromEnd.sortWith(IndexComparator(previousKeyIndexMap, 0))
            }
            if (movingInFromEnd.size > 0) {
                val item = movingInFromEnd[0]
                val itemSize = item.sizeWithSpacings
                keyToItemInfo.getValue(item.key)
                val position = item.getOffset(0)
                if (item.isVertical) {
                    Offsets.pack((position shr 32).toInt(), mainAxisLayoutSize)
                } else {
                    Offsets.pack(mainAxisLayoutSize, (position and 0xffffffffL).toInt())
                }
                throw NullPointerException()
            }
        }
        val movingAwayToEnd = seventh as ArrayList<PositionedItem>
        val movingAwayToStart = sixth as ArrayList<PositionedItem>
        // A leaving key that still has an index in the new map marks its measured item as
        // nonScrollable. A key that is gone from the map is dropped from the tracked info.
        for (key in movingAwayKeys) {
            val index = keyIndexMap.indexOf(key)
            if (index != -1) {
                measuredItemProvider.getItem(index).nonScrollable = true
                keyToItemInfo.getValue(key)
                throw NullPointerException()
            }
            keyToItemInfo.remove(key)
        }
        if (movingAwayToStart.size > 1) {
            movingAwayToStart.sortWith(IndexComparator(keyIndexMap, 3))
        }
        val startCount = movingAwayToStart.size
        var startOffset = 0
        // Items leaving toward the start are stacked outward. With sizes 30 and 20 in a
        // non-reversed layout, they land at -30 and -50. positionedItems.first() throws on an
        // empty list when the layout is reversed.
        for (index in 0 until startCount) {
            val item = movingAwayToStart[index]
            startOffset += item.sizeWithSpacings
            item.position(
                if (reverseLayout) positionedItems.first().mainAxisOffset - startOffset else 0 - startOffset,
                layoutWidth,
                layoutHeight
            )
            if (shouldAnimate) {
                animateItem(item)
                throw NullPointerException()
            }
        }
        if (movingAwayToEnd.size > 1) {
            movingAwayToEnd.sortWith(IndexComparator(keyIndexMap, 1))
        }
        val endCount = movingAwayToEnd.size
        var endOffset = 0
        // The offset is taken before this item's size is added. With sizes 30 and 20 and a
        // main-axis size of 400, items land at 400 and 430. In a reversed layout they follow the
        // end of the last positioned item.
        for (index in 0 until endCount) {
            val item = movingAwayToEnd[index]
            val mainAxisOffset: Int
            if (reverseLayout) {
                val last = positionedItems.last()
                mainAxisOffset = last.mainAxisOffset + last.sizeWithSpacings + endOffset
            } else {
                mainAxisOffset = mainAxisLayoutSize + endOffset
            }
            endOffset += item.sizeWithSpacings
            item.position(mainAxisOffset, layoutWidth, layoutHeight)
            if (shouldAnimate) {
                animateItem(item)
                throw NullPointerException()
            }
        }
        // Reversing puts the farthest item first. Prepending then keeps the list ordered by
        // offset, for example [-50, -30, then the visible items].
        movingAwayToStart.reverse()
        positionedItems.addAll(0, movingAwayToStart)
        positionedItems.addAll(movingAwayToEnd)
        // Only the scratch collections are cleared. The info map in first and the key map in
        // second carry over to the next call.
        movingInFromStart.clear()
        movingInFromEnd.clear()
        movingAwayToStart.clear()
        movingAwayToEnd.clear()
        movingAwayKeys.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun animateItem(item: PositionedItem) {
        // getValue throws NoSuchElementException when the item's key is not tracked.
        val keyToItemInfo = first as LinkedHashMap<Any?, Any?>
        keyToItemInfo.getValue(item.key)
        throw NullPointerException()
    }
