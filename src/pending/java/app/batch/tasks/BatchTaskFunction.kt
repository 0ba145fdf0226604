/*
 * Packs several unrelated callbacks into one two-argument function, chosen by kind, whose untyped
 * constructor fields are cast back to the types each branch expects. Kind 0 is the upload step
 * that UploadTaskRunner hands to readNextBatch: it reads the batch and optional metadata, uploads
 * them and confirms the read with a reason built from the result code. Kind 1 builds a log event
 * and writes it through the owner's writer. The remaining kinds are composable bodies that take a
 * composer and change flags, either skipping when nothing changed or emitting layout nodes and
 * nested content.
 */
package app.batch.tasks

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.batch.BatchId
import app.batch.BatchReader
import app.batch.IntakeCodeError
import app.batch.UploadStorage
import app.collections.EmptyTagSet
import app.context.ScopedContext
import app.dialog2.ComposeContent
import app.logging.LogHandler
import app.metadata.MetadataFileReader
import app.milestone.detail.FocusObserver
import app.nav.NavEntry
import app.nav.state.EntryContent
import app.nav.state.EntryStateHolder
import app.scope.TaskScope
import app.storage.ByteArrayPredicate
import app.storage.FileOrchestrator
import app.storage.InternalLogger
import app.storage.UploadContext
import app.ui.content.AlignmentCompanion
import app.ui.content.ComposeHelpers
import app.ui.content.ComposeSlotWrapper
import app.ui.content.ComposerCompanion
import app.ui.content.ComposerImpl
import app.ui.content.RememberSentinel
import app.ui.helpers.ComposeGroups
import app.ui.layout.Arrangements
import app.ui.layout.BoxLayout
import app.ui.layout.ColumnLayout
import app.ui.layout.ColumnScopeImpl
import app.ui.layout.SemanticsBlock
import app.ui.material.BottomSheetStateHolder
import app.ui.material.Strings
import app.ui.measure.ModifierNodes
import app.ui.node.ComposeNodeFns
import app.ui.saveable.SaveableHolder
import app.ui.semantics.Semantics
import app.ui.slots.ScopedContent
import app.ui.state.ContentState
import app.ui2.SessionManager2
import app.ui2.isAccessibleSafe
import app.upload.DataUploader
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda

/**
 * Fields have no fixed meaning: each kind reads owner, input, source, sink and callback as
 * different types, so values built for another kind fail with ClassCastException at the first
 * cast.
 */
@Suppress("UNCHECKED_CAST")
class BatchTaskFunction(
    val owner: Any?,
    val input: Any?,
    val source: Any?,
    val sink: Any?,
    val callback: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit for every kind; p0 and p1 are the batch id and reader for kind 0, the upload
     * context and byte-array writer for kind 1, and the composer and change flags for the others.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val batchId = p0 as BatchId
                val reader = p1 as BatchReader
                // The batch bytes are always read, while metadata below is optional.
                val batch = (reader.storage.batchFileReader as FileOrchestrator).readData(reader.batchFile)
                val metaFile = reader.metaFile
                val batchMeta: ByteArray?
                if (metaFile != null) {
                    val storage = reader.storage
                    if (isAccessibleSafe(metaFile, storage.internalLogger as InternalLogger)) {
                        batchMeta = (storage.metadataReader as MetadataFileReader).readData(metaFile)
                    } else {
                        batchMeta = null
                    }
                } else {
                    batchMeta = null
                }
                val runner = owner as UploadTaskRunner
                // With the runner's constructor arguments, input is the context read from SdkCore,
                // source is the feature's uploader and sink is its storage.
                val result = (source as DataUploader).upload(input as UploadContext, batch, batchMeta)
                val code = result.code
                // The upload result code becomes the reason passed with the confirmation, so the
                // confirmation carries the upload outcome.
                val removalReason = IntakeCodeError(code)
                val latch = callback as CountDownLatch
                // The runner's latch goes into the confirmation callback together with the result;
                // UploadTaskRunner waits on that same latch for at most 30 seconds after
                // readNextBatch returns.
                val onConfirmed = FocusObserver(result, runner, latch, 3)
                (sink as UploadStorage).confirmBatchRead(batchId, removalReason, onConfirmed)
                return Unit
            }
            1 -> {
                val context = p0 as UploadContext
                val writer = p1 as ByteArrayPredicate
                val handler = owner as LogHandler
                val generator = handler.logGenerator
                // The thread name is taken when this branch runs, so the event records the thread
                // that invokes the function, not the one that built it.
                val threadName = Thread.currentThread().name
                val tags = EmptyTagSet.instance
                // For this kind sink holds the timestamp and source the attribute map; the tag set
                // is always the shared empty instance.
                val timestamp = sink as Long
                val attributes = source as LinkedHashMap<*, *>
                // input is the message and callback a second string argument; every other argument
                // is the same for each event.
                val event = generator.generateLog(
                    2, input as String, null, attributes, tags, timestamp, threadName, context, true,
                    callback as String, false, true, null, null
                )
                // The event goes out through the handler's writer into the byte-array writer
                // passed as p1.
                handler.writer.write(writer, event)
                return Unit
            }
            2 -> {
                val composer = p0 as Composer
                // If the low two bits of the flags equal 2 while the composer is skipping, the
                // whole group is skipped; flags 2 give 2 and 3 = 2 and skip, while flags 3 give 3
                // and compose.
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val fillElement: FillElement = androidx.compose.foundation.layout.c_2.a
                    val composerImpl = composer as ComposerImpl
                    // Opens the groups for the outer layout node, measured with a ColumnLayout
                    // policy of top arrangement and start alignment and modified by fillElement.
                    composerImpl.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val nodeFactory = ComposeNodeFns.nodeFactory
                    val materializer = ModifierNodes.materializerOf(fillElement)
                    // The applier check is done once and reused for the inner node too; any other
                    // applier ends in invalidApplier and a NullPointerException before a node is
                    // created or reused.
                    val hasApplier = composerImpl.applier is ComposerCompanion
                    if (!hasApplier) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // On first composition a new node is created from the factory; on
                    // recomposition the existing node at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFns.setMeasurePolicy
                    ComposeHelpers.setNodeValue(composerImpl, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeNodeFns.setCompositionLocals
                    ComposeHelpers.setNodeValue(composerImpl, localMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeNodeFns.setCompositeKeyHash
                    // The compound key hash is written only when inserting or when the remembered
                    // slot differs, so an unchanged node is not updated again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeGroups.updateKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                    }
                    ComposeGroups.invokeMaterializer(0, materializer, ComposeSlotWrapper(composerImpl), composerImpl, 2058660585)
                    val columnScope = ColumnScopeImpl.instance
                    composerImpl.startReplaceableGroup(-11289086)
                    // The header block is optional: with a null owner no inner box, semantics or
                    // string lookups happen and only the callback content is composed.
                    val header = owner as Function2<Any?, Any?, Any?>?
                    if (header != null) {
                        val title = Strings.resource(composerImpl, 2132018897)
                        val firstLabel = Strings.resource(composerImpl, 2132018898)
                        val secondLabel = Strings.resource(composerImpl, 2132018900)
                        val element = HorizontalAlignElement()
                        composerImpl.startReplaceableGroup(-11288530)
                        val sheetState = input as BottomSheetStateHolder
                        // Non-short-circuit or makes every changed call run; each one reads and
                        // updates its own slot, and skipping one would misalign the slots read
                        // after it.
                        val changedState = composerImpl.changed(sheetState) or composerImpl.changed(firstLabel)
                        val onDismiss = source as Function0<*>
                        val changedActions = changedState or composerImpl.changed(onDismiss) or composerImpl.changed(secondLabel)
                        val scope = sink as TaskScope
                        val changedAny = changedActions or composerImpl.changedInstance(scope) or composerImpl.changed(title)
                        var remembered = composerImpl.rememberedValue()
                        // The semantics lambda is rebuilt only when a key changed or the slot is
                        // still empty on first composition; otherwise the remembered instance is
                        // reused.
                        if (changedAny || remembered === RememberSentinel.empty) {
                            val scopedContext = scope as ScopedContext
                            remembered = SemanticsBlock(sheetState, firstLabel, secondLabel, title, onDismiss, scopedContext, 2)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val properties = remembered as Function1<*, *>
                        composerImpl.end(false)
                        val modifier: Modifier = Semantics.semantics(element, true, properties)
                        composerImpl.startReplaceableGroup(733328855)
                        // The inner box repeats the node steps above with the semantics modifier
                        // and a top-start box policy, and the header is composed inside it.
                        val boxPolicy = BoxLayout.measurePolicy(AlignmentCompanion.topStart, false, composerImpl)
                        composerImpl.startReplaceableGroup(-1323940314)
                        val boxKeyHash = composerImpl.compoundKeyHash
                        val boxLocalMap = composerImpl.currentCompositionLocalMap()
                        val boxMaterializer = ModifierNodes.materializerOf(modifier)
                        if (!hasApplier) {
                            ComposeHelpers.invalidApplier()
                            throw NullPointerException()
                        }
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeHelpers.setNodeValue(composerImpl, boxPolicy, setMeasurePolicy)
                        ComposeHelpers.setNodeValue(composerImpl, boxLocalMap, setCompositionLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                            ComposeGroups.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                        }
                        ComposeGroups.invokeMaterializer(0, boxMaterializer, ComposeSlotWrapper(composerImpl), composerImpl, 2058660585)
                        header.invoke(composerImpl, 0)
                        // These four ends close what was opened for the box, the node end passing
                        // true, in the reverse order of the starts, as Compose requires ends to
                        // mirror starts.
                        composerImpl.end(false)
                        composerImpl.end(true)
                        composerImpl.end(false)
                        composerImpl.end(false)
                    }
                    // Closes the group opened before the header check, on both the header and
                    // no-header paths.
                    composerImpl.end(false)
                    val integer: Int = 6
                    (callback as ScopedContent).invoke(columnScope, composerImpl, integer)
                    // Closes the remaining outer groups and node in one call.
                    ComposeGroups.endGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val composer = p0 as Composer
                // This kind tests the 0xb bits: flags 2 give 2 and skip when the composer is
                // skipping, while flags 10 give 10 and flags 3 give 3, so both compose.
                if (((p1 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val stateHolder = sink as EntryStateHolder
                    val saveable = source as SaveableHolder
                    val entry = owner as NavEntry
                    // Registers an effect tied to the entry, with an observer holding the saveable
                    // holder, the entry and the state holder.
                    ComposeHelpers.disposableEffect(entry, FocusObserver(saveable, entry, stateHolder, 23), composer)
                    val content = callback as EntryContent
                    // The entry content is wrapped in a composable lambda so render can invoke it
                    // inside its own composition.
                    val lambda = ComposableLambda.composableLambda(composer, -497631156, ComposeContent(7, content, entry))
                    SessionManager2.render(entry, input as ContentState, lambda, composer, 456)
                }
                return Unit
            }
        }
    }
}
